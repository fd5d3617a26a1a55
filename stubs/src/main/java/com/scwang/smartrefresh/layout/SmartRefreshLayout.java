// Stand-in for SmartRefreshLayout: shows its content child, a pull down at the top refreshes, a pull up at the end (or reaching the end, with auto load-more) loads more, each with a spinner until its own finish call (finishRefresh, finishLoadMore).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float PULL_DP = 48;

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    /** A refresh or a load-more is running; the screen ends a refresh with finishRefresh, a load-more with finishLoadMore. */
    private boolean busy;
    private boolean refreshing;
    private View content;
    private ProgressBar spinner;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        spinner = new ProgressBar(getContext());
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        autoLoadMore();
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        autoLoadMore();
    }

    @Override
    public void finishLoadMore() {
        if (!refreshing) {
            finish();
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            finish();
        }
    }

    private void finish() {
        busy = false;
        refreshing = false;
        if (spinner != null) {
            spinner.setVisibility(GONE);
        }
    }

    /**
     * With auto load-more, content that has reached its end loads more without a pull.
     */
    private void autoLoadMore() {
        // This stub checks for the end only when a setter runs, while SmartRefreshLayout itself
        // also loads more when the content is scrolled to its end.
        if (enableAutoLoadMore && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            start(false);
        }
    }

    private void start(boolean refresh) {
        if (busy || listener == null) {
            return;
        }
        busy = true;
        refreshing = refresh;
        if (spinner != null) {
            spinner.setVisibility(VISIBLE);
        }
        if (refresh) {
            listener.onRefresh(this);
        } else {
            listener.onLoadMore(this);
        }
    }

    /**
     * Watches the drags that go to the content, without taking them from it: a drag past PULL_DP
     * that began where the content could not scroll that way is a pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = content == null || !content.canScrollVertically(-1);
            atBottom = content == null || !content.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = PULL_DP * getResources().getDisplayMetrics().density;
            float dy = ev.getY() - downY;
            if (dy > pull && atTop) {
                start(true);
            } else if (-dy > pull && atBottom && enableLoadMore) {
                start(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
