/*
 * Binds recharge records into item_recharge_record rows: name, amount with a plus sign, the time
 * split onto two lines at each space, and the record's own status text, with the status view
 * always shown.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.RechargeVo;

import java.util.List;

public class RechargeRecordAdapter extends QuickAdapter<RechargeVo.RecordInfoVo> {

    public RechargeRecordAdapter(List<RechargeVo.RecordInfoVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recharge_record;
    }

    @Override
    public void convert(QuickAdapter.VH vh, RechargeVo.RecordInfoVo data, int position) {
        vh.setText(R.id.name, data.getName());
        vh.setText(R.id.amount, "+"+ data.getAmount());
        vh.setText(R.id.created_at, data.getCreated_at().replace(" ","\n"));
        vh.setVisible(R.id.status,true);
        vh.setText(R.id.status, data.getStatus_desc());
    }
}
