/*
 * Binds summary detail entries into item_income rows: a two-line time, the type description, a
 * signed amount and a combined source line.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.SummaryVo;

import java.util.List;

public class IncomeAdapter extends QuickAdapter<SummaryVo.SummaryDetailVo> {

    public IncomeAdapter(List<SummaryVo.SummaryDetailVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_income;
    }

    @Override
    public void convert(QuickAdapter.VH vh, SummaryVo.SummaryDetailVo data, int position) {
        vh.setText(R.id.created_at, data.getCreated_at().replace(" ","\n"));
        vh.setText(R.id.type_desc, data.getType_desc());
        vh.setText(R.id.amount, data.getAct()+data.getAmount());
        // The source line joins source, type description, amount and name with no separators; by
        // Java string concatenation a null part shows as the text "null".
        vh.setText(R.id.source, data.getSource()+ data.getType_desc()+ data.getAmount() + data.getName());
    }

}
