/*
 * Binds transaction entries into item_asset_detail rows, showing the type description, a signed
 * amount and the time, and colours the type label by sign.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.AssetVo;

import java.util.List;

public class AssetDetailAdapter extends QuickAdapter<AssetVo.TrabsactionVo> {

    public AssetDetailAdapter(List<AssetVo.TrabsactionVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_asset_detail;
    }

    @Override
    public void convert(QuickAdapter.VH vh, AssetVo.TrabsactionVo data, int position) {
        vh.setText(R.id.text_type,data.getType_desc());
        // act works as a sign prefix: act "-" with amount "5" shows "-5".
        vh.setText(R.id.text_num,data.getAct()+data.getAmount());
        vh.setText(R.id.text_time,data.getCreated_at());

        // Only an act of exactly "-" selects fillet_backgroup_04; every other value, "+" included,
        // gets fillet_backgroup_03.
        if (data.getAct().equals("-")){
            vh.setTextBackground(R.id.text_type,R.drawable.fillet_backgroup_04);
        }else {
            vh.setTextBackground(R.id.text_type,R.drawable.fillet_backgroup_03);
        }
    }
}
