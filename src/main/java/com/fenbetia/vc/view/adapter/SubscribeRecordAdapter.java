/*
 * Binds each subscription purchase record to the shared recharge-record row layout, showing level
 * name, price and creation time, and hides the status view that layout also holds.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.SubscribeVo;

import java.util.List;

public class SubscribeRecordAdapter extends QuickAdapter<SubscribeVo.BuyInfoVo> {

    public SubscribeRecordAdapter(List<SubscribeVo.BuyInfoVo> datas, Activity activity) {
        super(datas, activity);
    }

    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_recharge_record;
    }

    @Override
    public void convert(VH holder, SubscribeVo.BuyInfoVo data, int position) {
        holder.setText(R.id.name, data.getLevel_name());
        holder.setText(R.id.amount, data.getPrice());
        holder.setTextCorlor(R.id.amount, R.color.color_txt_01);
        // Each space in created_at becomes a line break, so a date and a time separated by one
        // space show on two lines.
        holder.setText(R.id.created_at, data.getCreated_at().replace(" ", "\n"));
        // The layout is shared with WithdrawalRecordAdapter, which shows status, so it is hidden
        // explicitly here.
        holder.setVisible(R.id.status, false);
    }
}
