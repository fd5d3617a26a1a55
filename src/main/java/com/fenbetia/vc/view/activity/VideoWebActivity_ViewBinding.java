/*
 * Assigns VideoWebActivity's videoView from the layout by id; unbind clears it and throws
 * IllegalStateException if called a second time.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class VideoWebActivity_ViewBinding implements Unbinder {
    private VideoWebActivity target;

    public VideoWebActivity_ViewBinding(VideoWebActivity target) {
        // The activity window's decor view serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public VideoWebActivity_ViewBinding(VideoWebActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        VideoWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoView = null;
    }
}
