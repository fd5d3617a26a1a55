// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: the refresh and load-more callbacks, empty until a screen overrides them.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
