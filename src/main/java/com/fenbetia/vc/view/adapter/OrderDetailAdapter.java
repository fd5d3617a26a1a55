/*
 * Reuses item_recharge_record for order detail items with the fields moved around. name shows the
 * two-line time, amount shows the trade price with a plus sign, and created_at shows the trade
 * count.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.OrderVo;

import java.util.List;

public class OrderDetailAdapter extends QuickAdapter<OrderVo.OrderDetailItemVo> {

    public OrderDetailAdapter(List<OrderVo.OrderDetailItemVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recharge_record;
    }

    @Override
    public void convert(QuickAdapter.VH vh, OrderVo.OrderDetailItemVo data, int position) {
        // Each space in the timestamp becomes a newline, giving a date line and a time line.
        vh.setText(R.id.name, data.getCreated_at().replace(" ","\n"));
        vh.setText(R.id.amount, "+"+ data.getTrade_price());
        vh.setText(R.id.created_at, data.getTrade_num());
    }
}
