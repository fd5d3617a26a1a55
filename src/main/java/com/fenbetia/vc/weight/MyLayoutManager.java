/*
 * Pages a RecyclerView one item at a time and reports the paging to an OnViewPagerListener.
 * Attaching to the window installs the snap helper and registers for child attach events. The
 * first layout with children fires onInitComplete once. A scroll that settles fires onPageSelected
 * for the snapped item, and each child that detaches fires onPageRelease, with the direction taken
 * from the last scroll step. Set the listener before the first layout, or onInitComplete is
 * missed.
 */
package com.fenbetia.vc.weight;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that pages one item at a time (PagerSnapHelper) and reports the pages
 * to an OnViewPagerListener.
 */
public class MyLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Set once and never reset, so onInitComplete fires at most once per manager.
     */
    private boolean initComplete;
    /** The last scroll step: positive towards later items. */
    private int drift;

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!initComplete && getChildCount() > 0) {
            initComplete = true;
            if (listener != null) {
                listener.onInitComplete();
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        if (page != null) {
            int position = getPosition(page);
            // isBottom is a comparison with the last index: with 5 items, settling on position 4
            // reports true.
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (listener != null) {
            // A positive step means the list moved towards later items, so the child leaving is
            // the earlier page. After dy = 30, the view above detaches with isNext true; a zero
            // step also counts as next.
            listener.onPageRelease(drift >= 0, getPosition(view));
        }
    }
}
