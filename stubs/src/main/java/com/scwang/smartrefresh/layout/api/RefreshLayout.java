// Stand-in for SmartRefreshLayout's RefreshLayout: the layout as its listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * This and finishRefresh return void here, while SmartRefreshLayout's versions return the
     * RefreshLayout.
     */
    void finishLoadMore();

    void finishRefresh();
}
