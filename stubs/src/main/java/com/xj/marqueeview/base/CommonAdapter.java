// Stand-in for marqueeview's CommonAdapter: makes one item view a data item from a layout, filled by convert.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates a fresh item view from the layout for a position and lets convert fill it.
 */
public abstract class CommonAdapter<T> {
    private final Context context;
    private final int layoutId;
    private final List<T> data;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getItemCount() {
        return data.size();
    }

    public View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convert(new ViewHolder(view), data.get(position), position);
        return view;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
