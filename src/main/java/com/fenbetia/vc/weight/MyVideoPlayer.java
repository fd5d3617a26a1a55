/*
 * Stacks a full-size VideoView and a title bar in one frame. setUp supplies the video's url and
 * title, and startVideo begins playback.
 */
package com.fenbetia.vc.weight;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * A list video player: a VideoView with the video's title over its top edge.
 */
public class MyVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleView;

    public MyVideoPlayer(Context context) {
        this(context, null);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x80000000);
        // Added after the video so the frame draws it on top: white text on a half-transparent
        // black band along the top edge.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * The video to play and its title; startVideo plays it.
     */
    public void setUp(String url, String title) {
        // Only sets the source; nothing plays until startVideo is called.
        videoView.setVideoURI(Uri.parse(url));
        titleView.setText(title);
    }

    public void startVideo() {
        videoView.start();
    }
}
