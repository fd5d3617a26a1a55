/*
 * Binds trade detail items into item_transaction rows and hides the action button. A type 1 row
 * shows the seller's avatar and nickname with one status label and colour. Any other type shows
 * the buyer's with the other label and colour. Count with coin name, price and time fill the rest
 * of the row.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.bumptech.glide.Glide;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.utils.image.ImageLaoder;

import java.util.List;

public class QuickBuyRecordAdapter extends QuickAdapter<OrderVo.UsdtDetailVo> {

    public QuickBuyRecordAdapter(List<OrderVo.UsdtDetailVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_transaction;
    }

    @Override
    public void convert(QuickAdapter.VH vh, OrderVo.UsdtDetailVo data, int position) {

        // btn is hidden for every row; status and time are made visible on each bind.
        vh.setVisible(R.id.btn,false);
        vh.setVisible(R.id.status,true);
        vh.setVisible(R.id.time,true);

        // Only type 1 takes this branch; any other value, 0 included, is shown as the buyer's
        // side.
        if (data.getType() == 1){
            ImageLaoder.ImageUrl(activity,(ImageView) vh.getView(R.id.img), data.getSell_user().getAvatar());
            vh.setText(R.id.name,data.getSell_user().getNickname());
            vh.setText(R.id.status,"买入");
            vh.setTextCorlor(R.id.status,R.color.color_03);
        }else {
            // The buyer avatar loads only when non-null and non-empty; the seller avatar loads
            // with no check. Without one, a reused row drops the avatar it showed before.
            if (data.getBuy_user().getAvatar() != null && !data.getBuy_user().getAvatar().isEmpty()){
                ImageLaoder.ImageUrl(activity,(ImageView) vh.getView(R.id.img), data.getBuy_user().getAvatar());
            } else {
                Glide.clear((ImageView) vh.getView(R.id.img));
            }

            vh.setText(R.id.name,data.getBuy_user().getNickname());
            vh.setText(R.id.status,"出售");
            vh.setTextCorlor(R.id.status,R.color.color_11);
        }

        // Count and coin name are joined with no space, so 3 and USDT read "3USDT" after the
        // prefix.
        vh.setText(R.id.num,"数量 "+data.getTrade_num()+ data.getCoin_name());
        vh.setText(R.id.price,data.getTrade_price());
        vh.setText(R.id.time,data.getCreated_at());
    }
}
