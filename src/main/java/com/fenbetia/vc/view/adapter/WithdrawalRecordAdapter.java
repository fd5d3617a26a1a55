/*
 * Binds withdrawal records to the shared recharge-record layout: time in the name slot, the amount
 * with a "+" prefix, the fee in the created_at slot, and a visible status description.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.RechargeVo;

import java.util.List;

public class WithdrawalRecordAdapter extends QuickAdapter<RechargeVo.RecordInfoVo> {

    public WithdrawalRecordAdapter(List<RechargeVo.RecordInfoVo> datas, Activity activity) {
        super(datas, activity);
    }

    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_recharge_record;
    }

    @Override
    public void convert(VH holder, RechargeVo.RecordInfoVo data, int position) {
        // Each space in created_at becomes a line break, and the result goes into the name view,
        // not created_at.
        holder.setText(R.id.name, data.getCreated_at().replace(" ","\n"));
        holder.setText(R.id.amount, "+" + data.getAmount());
        holder.setText(R.id.created_at, data.getFee());
        // status is shown explicitly because SubscribeRecordAdapter hides it in the same layout.
        holder.setVisible(R.id.status,true);
        holder.setText(R.id.status, data.getStatus_desc());
    }
}
