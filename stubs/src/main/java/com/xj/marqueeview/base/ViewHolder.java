// Stand-in for marqueeview's ViewHolder: one item view of the marquee, and its child views by id.
package com.xj.marqueeview.base;

import android.view.View;

public class ViewHolder {
    private final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
