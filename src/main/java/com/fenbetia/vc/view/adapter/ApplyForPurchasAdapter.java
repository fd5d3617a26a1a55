/*
 * Fills item_recharge_record rows from purchase-application items: the applied amount, the actual
 * amount with a plus sign, a two-line timestamp and a status label.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.ApplyForPurchasVo;

import java.util.List;

public class ApplyForPurchasAdapter extends QuickAdapter<ApplyForPurchasVo.PurchasInfoVo> {

    public ApplyForPurchasAdapter(List<ApplyForPurchasVo.PurchasInfoVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recharge_record;
    }

    @Override
    public void convert(QuickAdapter.VH vh, ApplyForPurchasVo.PurchasInfoVo data, int position) {
        vh.setText(R.id.name, data.getApply_num());
        vh.setText(R.id.amount, "+"+ data.getActual_num());
        // Each space becomes a newline, so a date-space-time value shows on two lines.
        vh.setText(R.id.created_at, data.getCreated_at().replace(" ","\n"));
        vh.setVisible(R.id.status,true);
        // Only statuses 0, 1 and 2 map to a string resource; any other value sets no text, though
        // the status view is still made visible.
        if (data.getStatus() == 0){
            vh.setText(R.id.status,activity.getString(R.string.daishenhe));
        }
        else if (data.getStatus() ==1){
            vh.setText(R.id.status,activity.getString(R.string.shenhetongguo));
        }
        else if (data.getStatus() ==2){
            vh.setText(R.id.status,activity.getString(R.string.bohui));
        }
    }
}
