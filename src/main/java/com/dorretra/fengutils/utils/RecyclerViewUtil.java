/*
 * Lazily created shared instance whose two methods install a vertical list or a grid layout
 * manager and then the adapter.
 */
package com.dorretra.fengutils.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a RecyclerView's layout manager and adapter in one call.
 */
public class RecyclerViewUtil {
    private static RecyclerViewUtil instance;

    public static RecyclerViewUtil getInstance() {
        if (instance == null) {
            instance = new RecyclerViewUtil();
        }
        return instance;
    }

    //垂直方式（默认）
    public void setRecyclerViewVertical(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void setRecyclerViewGrid(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount) {
        // spanCount is the number of columns of this vertical grid; GridLayoutManager throws
        // IllegalArgumentException when it is below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
    }
}
