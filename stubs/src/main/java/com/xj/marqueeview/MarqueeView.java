// Stand-in for marqueeview's MarqueeView: shows its adapter's items one at a time, moving on to the next every few seconds and round again.
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.xj.marqueeview.base.CommonAdapter;

public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL_MS = 3000;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
    }

    /**
     * Replaces the items with the adapter's and starts cycling through them.
     */
    public void setAdapter(CommonAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getView(this, i));
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
