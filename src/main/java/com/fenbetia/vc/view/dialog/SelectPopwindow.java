/*
 * Shows a list of strings as a dropdown under an anchor view and reports the tapped string to
 * OnItemClickListener. Each ShowDropdownPopwindow call inflates a new popup, builds a PopoAdapter
 * over the same list, and replaces window. Tapping a row passes the item at that position to the
 * listener and then dismisses the popup.
 */
package com.fenbetia.vc.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.fenbetia.vc.R;

import java.util.List;

public class SelectPopwindow {
    private List<String> myDictVos;
    private OnItemClickListener listener;
    /**
     * Holds the most recently shown popup; it is reassigned on every ShowDropdownPopwindow call.
     */
    PopupWindow window;

    public SelectPopwindow(List<String> list, OnItemClickListener listener) {
        this.myDictVos = list;
        this.listener = listener;
    }

    /**
     * 创建ShowDropdownPopwindow下拉PopupWindow
     *
     * @param context   上下文
     * @param view      anchor view
     */
    public void ShowDropdownPopwindow(final Activity context, View view) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_dropdown, null, false);
        RecyclerView recyclerview = popupView.findViewById(R.id.popo_windows_recyclerview);
        PopoAdapter mAdapter = new PopoAdapter(myDictVos, context);
        // The lambda reads window when a row is tapped, and by then window holds the popup
        // assigned below.
        mAdapter.setOnItemClickListener((itemView, viewHolder, position) -> {
            // position indexes the same list the adapter displays, so the reported string is the
            // one on the tapped row.
            listener.onClick(myDictVos.get(position));
            window.dismiss();
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(context, recyclerview, mAdapter);
        // Starts at 100dp by 260dp; the last argument makes the popup focusable.
        window = new PopupWindow(popupView, DensityUtil.dp2px(context, 100), DensityUtil.dp2px(context, 260), true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Replaces the 100dp width with the anchor's current width, e.g. a 320px-wide anchor gives
        // a 320px-wide list that is still 260dp high.
        window.setWidth(view.getWidth());
        window.setAnimationStyle(R.style.pop_animation_dropdown);
        window.showAsDropDown(view);
    }

    public interface OnItemClickListener {
        void onClick(String item);
    }


    /**
     * Binds each string to the text_name view of one item_popo row.
     */
    public class PopoAdapter extends QuickAdapter<String> {
        public PopoAdapter(List<String> strings, Activity mActivity) {
            super(strings, mActivity);
        }

        @Override
        public void convert(VH vh, String bean, int mPosition) {
            vh.setText(R.id.text_name, bean);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_popo;
        }
    }
}
