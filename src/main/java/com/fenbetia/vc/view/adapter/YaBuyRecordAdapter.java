/*
 * Shows trade records with the counterparty's avatar and nickname and a buy or sell label by type.
 * It also shows quantity, total payment, fee, unit price and creation time, and nothing is
 * clickable.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.image.ImageLaoder;

import java.util.List;

public class YaBuyRecordAdapter  extends QuickAdapter<OrderVo.UsdtDetailVo> {


    public YaBuyRecordAdapter(List<OrderVo.UsdtDetailVo> datas, Activity activity) {
        super(datas, activity);
    }

    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_ya_record;
    }
    @Override
    public void convert(VH holder, OrderVo.UsdtDetailVo data, int position) {
        // Type 1 shows "买入" in color_03; any other type shows "出售" in color_11. Both branches load
        // the avatar and nickname the same way.
        if (data.getType()==1) {
            ImageLaoder.ImageUrl(activity,(ImageView) holder.getView(R.id.img),data.getUser().getAvatar());
            holder.setText(R.id.name,data.getUser().getNickname());
            holder.setText(R.id.status,"买入");
            holder.setTextCorlor(R.id.status,R.color.color_03);
        }else {
            ImageLaoder.ImageUrl(activity,(ImageView) holder.getView(R.id.img),data.getUser().getAvatar());
            holder.setText(R.id.name,data.getUser().getNickname());
            holder.setText(R.id.status,"出售");
            holder.setTextCorlor(R.id.status,R.color.color_11);
        }
          // The number and coin name are joined with no space between them.
          holder.setText(R.id.num,"数量 "+data.getTrade_num() + data.getCoin_name());
          // Payment is trade price times trade quantity, each passed through Double.valueOf. For
          // example, price 1.5 and quantity 4 give 6.0, which goes through Utils.getDouble_4
          // before "USDT" is appended.
          holder.setText(R.id.xiane,"支付金额 "+ Utils.getDouble_4(Double.valueOf(data.getTrade_price())*Double.valueOf(data.getTrade_num()))+"USDT");
          holder.setText(R.id.time,"手续费 "+data.getFee()+ data.getCoin_name());
          holder.setText(R.id.price,"$"+data.getTrade_price());
          // The btn view shows the creation time.
          holder.setText(R.id.btn,data.getCreated_at());
    }

}
