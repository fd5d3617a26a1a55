/*
 * Binds PhotoViewActivity's photo_view field and routes clicks on it and on btn_left to
 * PhotoViewActivity.onClick. The photo view is found once and serves as both the field and a click
 * target. The back button is held only so unbind can detach its listener. Lookups start from the
 * window's decor view unless a root view is given, and unbind may run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenbetia.vc.R;

/**
 * 查看图片
 */
public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    private View photoView;
    private View btnLeftView;

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.photo_view, "field 'photo_view' and method 'onClick'");
        // castView fails if the view with this id is not a PhotoView.
        target.photo_view = Utils.castView(view, R.id.photo_view, "field 'photo_view'", PhotoView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        // The first unbind sets target to null, which makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo_view = null;

        // Removing the listeners drops their captured reference to the activity.
        photoView.setOnClickListener(null);
        photoView = null;
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
    }
}
