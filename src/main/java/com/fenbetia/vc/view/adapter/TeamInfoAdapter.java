/*
 * Lists team members with phone, level name and a remain value prefixed by the guanggaozhi string.
 * Taps on each row's tzcx button go to the AdapterBtnOnClickIfe callback with that row's position.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.view.View;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.AssetVo;

import java.util.List;

public class TeamInfoAdapter extends QuickAdapter<AssetVo.TeamVo> {


    private AdapterBtnOnClickIfe clickIfe;

    public TeamInfoAdapter(List<AssetVo.TeamVo> datas, Activity activity,AdapterBtnOnClickIfe clickIfe) {
        super(datas, activity);
        this.clickIfe = clickIfe;
    }

    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_team;
    }
    @Override
    public void convert(VH holder, AssetVo.TeamVo data, int position) {
        holder.setText(R.id.name,data.getPhone());
        holder.setText(R.id.level,data.getLevel_name());
        holder.setText(R.id.remain,activity.getResources().getString(R.string.guanggaozhi)+data.getRemain());

        // tzcx is enabled only when the member has at least one level log; a null or empty list
        // disables it. The listener is attached either way, but a disabled view doesn't deliver
        // clicks.
        if (data.getLevel_logs() != null && data.getLevel_logs().size()>0) {
            holder.getView(R.id.tzcx).setEnabled(true);
        }else {
            holder.getView(R.id.tzcx).setEnabled(false);
        }
        holder.onClickListener(R.id.tzcx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickIfe.onClick(position);
            }
        });
    }


}
