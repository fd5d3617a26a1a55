/*
 * Binds subscription levels into item_subscribe rows with name, price and description, and styles
 * the act button by state. Status 0 gives a disabled jingqingqidai button. Any other status gives
 * an enabled lijijiaru button when level_log_count is 0 and a disabled yigoumai one otherwise.
 * Taps on act report the row position to the caller's AdapterBtnOnClickIfe.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.view.View;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.SubscribeVo;

import java.util.List;

//        任务等级
public class SubscribeAdapter extends QuickAdapter<SubscribeVo.SubscribeInfoVo> {

    /**
     * Set once in the constructor; called only from the act listener.
     */
    private AdapterBtnOnClickIfe clickIfe;

    public SubscribeAdapter(List<SubscribeVo.SubscribeInfoVo> list,Activity activity, AdapterBtnOnClickIfe clickIfe) {
        super(list,activity);
        this.clickIfe = clickIfe;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subscribe;
    }

    @Override
    public void convert(QuickAdapter.VH vh, SubscribeVo.SubscribeInfoVo data, int position) {

        vh.setText(R.id.title, data.getName());
        vh.setText(R.id.price, "$"+data.getPrice());
        vh.setText(R.id.desc, data.getDesc());

        // Every branch sets background, text colour, text and enabled state, so a reused row
        // carries nothing over from its previous item.
        if (data.getStatus() != 0){
            if (data.getLevel_log_count() == 0){
                vh.setTextBackground(R.id.act, R.drawable.fillet_btn_bgd_02);
                vh.setTextCorlor(R.id.act, R.color.white);
                vh.setText(R.id.act, R.string.lijijiaru);
                vh.getView(R.id.act).setEnabled(true);
            }
            else {
                vh.setTextBackground(R.id.act, R.drawable.fillet_btn_bgd_06);
                vh.setTextCorlor(R.id.act, R.color.white);
                vh.setText(R.id.act, R.string.yigoumai);
                vh.getView(R.id.act).setEnabled(false);
            }
        }
        else {
            vh.setTextBackground(R.id.act, R.drawable.frame_btn_bgd_01);
            vh.setTextCorlor(R.id.act, R.color.color_02);
            vh.setText(R.id.act, R.string.jingqingqidai);
            vh.getView(R.id.act).setEnabled(false);
        }


        //        立即加入
        vh.onClickListener(R.id.act, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached in all three states, but a disabled Android view does
                // not run its click listener, so only lijijiaru rows report their position.
                clickIfe.onClick(position);
            }
        });
    }


}
