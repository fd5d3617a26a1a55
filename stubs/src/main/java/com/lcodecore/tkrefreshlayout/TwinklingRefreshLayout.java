// Stand-in for TwinklingRefreshLayout: shows its list child, a pull down at the top refreshes and a pull up at the bottom loads more, each through the listener with a spinner until finished.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final float PULL_DP = 48;

    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private View list;
    private ProgressBar header;
    private ProgressBar footer;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list = getChildAt(0);
        header = addSpinner(Gravity.TOP);
        footer = addSpinner(Gravity.BOTTOM);
    }

    private ProgressBar addSpinner(int gravity) {
        ProgressBar spinner = new ProgressBar(getContext());
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                gravity | Gravity.CENTER_HORIZONTAL));
        return spinner;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * Refreshes from code: works whether or not the pull gesture is enabled.
     */
    public void startRefresh() {
        refreshing = true;
        show(header, true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        show(header, false);
    }

    public void finishLoadmore() {
        loading = false;
        show(footer, false);
    }

    private void startLoadMore() {
        loading = true;
        show(footer, true);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void show(View spinner, boolean visible) {
        if (spinner != null) {
            spinner.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Watches the drags that go to the list, without taking them from it: a drag past PULL_DP
     * that began where the list could not scroll that way is a pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This stub judges a pull only by where the finger went down and where it was lifted, then
        // shows a spinner; TwinklingRefreshLayout itself moves its header and content with the
        // finger during the drag.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = list == null || !list.canScrollVertically(-1);
            atBottom = list == null || !list.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = PULL_DP * getResources().getDisplayMetrics().density;
            float dy = ev.getY() - downY;
            if (dy > pull && atTop && enableRefresh && !refreshing) {
                startRefresh();
            } else if (-dy > pull && atBottom && enableLoadmore && !loading) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
