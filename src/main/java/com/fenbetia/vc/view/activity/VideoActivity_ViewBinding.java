/*
 * Connects VideoActivity's views: it assigns videoView from the layout and routes clicks on the
 * close button, with debouncing, to onClick. unbind clears both links and may run once; a second
 * call throws IllegalStateException.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View viewBtnClose;

    public VideoActivity_ViewBinding(VideoActivity target) {
        // With no root given, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;
        View view;

        // The required lookups throw if the layout lacks the id, naming the field or method in the
        // message.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoView = null;

        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
    }
}
