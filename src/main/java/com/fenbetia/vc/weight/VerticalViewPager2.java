/*
 * Pages vertically. A page transformer moves each page from its sideways slot to a vertical one,
 * and touches reach the pager with x and y exchanged and scaled, so a vertical swipe reads as a
 * horizontal one.
 */
package com.fenbetia.vc.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: each page is moved from the horizontal track onto a vertical
 * one, and touches are handed to the pager with x and y swapped.
 */
public class VerticalViewPager2 extends ViewPager {

    public VerticalViewPager2(Context context) {
        this(context, null);
    }

    public VerticalViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // A page one position ahead lies one width to the right; -position times width
                // cancels that offset, and position times height puts it one height below.
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * The event with x and y swapped, in the pager's own size.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Changes the event in place: in a 1080 by 1920 pager, a touch at (0, 1920) becomes (1080,
        // 0).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // A second swap restores the real coordinates, so children that get the event when the
        // pager declines it see true positions.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
