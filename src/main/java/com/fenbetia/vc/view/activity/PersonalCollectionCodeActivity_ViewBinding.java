/*
 * Binds PersonalCollectionCodeActivity's three view fields and points both btn_left and btn_save
 * at PersonalCollectionCodeActivity.onClick, which tells the two apart by view id. Lookups start
 * from the window's decor view unless a root view is given. unbind clears the fields and both
 * listeners.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

/**
 * 个人码
 */
public class PersonalCollectionCodeActivity_ViewBinding implements Unbinder {
    private PersonalCollectionCodeActivity target;

    /**
     * Neither button has a field on the activity, so their views are held here for unbind to
     * detach.
     */
    private View btnLeftView;
    private View btnSaveView;

    public PersonalCollectionCodeActivity_ViewBinding(PersonalCollectionCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCollectionCodeActivity_ViewBinding(final PersonalCollectionCodeActivity target, View source) {
        this.target = target;

        View view;
        target.img_my_qrcode = Utils.findRequiredViewAsType(source, R.id.img_my_qrcode, "field 'img_my_qrcode'", ImageView.class);
        target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mTextInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view is reused here, and btnLeftView already holds the first button, so
        // overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCollectionCodeActivity target = this.target;
        // Throws on a second unbind, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_my_qrcode = null;
        target.mTextTitleName = null;
        target.mTextInfo = null;

        // Each listener captures the activity, so removing it means the buttons no longer reach
        // the activity after unbind.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
