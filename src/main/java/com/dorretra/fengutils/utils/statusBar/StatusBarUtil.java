/*
 * Two independent steps for edge-to-edge screens: setTranslucentStatus lets the window draw behind
 * a clear status bar, and setRootViewFitsSystemWindows lets the root view pad itself back below
 * it.
 */
package com.dorretra.fengutils.utils.statusBar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar settings for screens that draw under a transparent status bar.
 */
public class StatusBarUtil {

    /**
     * Sets fitsSystemWindows on the first view of the content; nothing while the content is empty.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // A translucent flag would keep a system-drawn scrim and stop setStatusBarColor from
        // taking effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Required for setStatusBarColor to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces the decor view's earlier system UI flags. LAYOUT_FULLSCREEN lays the content
        // under the status bar, and LAYOUT_STABLE keeps the reported insets steady while the bars
        // change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
