/*
 * Shows trade orders with the user's rounded avatar, nickname, price, remaining quantity with coin
 * name, and order number. Each row's btn reports its position to the AdapterBtnOnClickIfe
 * listener.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.utils.image.ImageLaoder;

import java.util.List;

public class TransactionAdapter extends QuickAdapter<OrderVo.OrderListItemVo> {

    private AdapterBtnOnClickIfe listener;
    public TransactionAdapter(List<OrderVo.OrderListItemVo> datas, Activity activity, AdapterBtnOnClickIfe listener) {
        super(datas, activity);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_transaction;
    }
    @Override
    public void convert(VH holder, OrderVo.OrderListItemVo data, int position) {
        // getUser() is dereferenced for both avatar and nickname, so every order must carry a
        // user.
        ImageLaoder.ImageLoadRound(activity,(ImageView) holder.getView(R.id.img),data.getUser().getAvatar());
        holder.setText(R.id.name,data.getUser().getNickname());
        holder.setText(R.id.price,"$"+data.getPrice());
        // The quantity and coin name are joined by a tab, e.g. 10 and a coin name give "数量
        // 10\t" followed by the name.
        holder.setText(R.id.num,"数量    "+data.getSurplus_num() +"\t"+data.getCoin_name());
        // xiane is made visible explicitly before its order-number text is set.
        holder.setVisible(R.id.xiane,true);
        holder.setText(R.id.xiane,"单号    "+data.getOrder_no());
        holder.onClickListener(R.id.btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed, and the row is rebound when
                // reused.
                listener.onClick(position);
            }
        });
    }


}
