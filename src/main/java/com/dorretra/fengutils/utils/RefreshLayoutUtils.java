/*
 * Hook for configuring a TwinklingRefreshLayout; its method leaves the layout and the context
 * untouched.
 */
package com.dorretra.fengutils.utils;

import android.content.Context;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 初始化加载下拉控件. The refresh and load-more switches are left as the screen set them.
 */
public class RefreshLayoutUtils {

    public static void setRefreshLayoutUtils(TwinklingRefreshLayout refreshLayout, Context context) {
        // The layout of stubs/ draws its own header and footer spinners, so nothing else is set.
    }
}
