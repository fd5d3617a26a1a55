/*
 * Binds order list items into item_transaction rows: the counterparty's round avatar and nickname,
 * price, time, quantity with coin name, and order number. Tapping the order number copies it to
 * the clipboard. The btn view, shown only for pending orders, reports the row position to the
 * caller's AdapterBtnOnClickIfe. A switch maps status codes 0 to 3 to their labels.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.ToastUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.utils.image.ImageLaoder;

import java.util.List;

public class OrderRecordAdapter extends QuickAdapter<OrderVo.OrderListItemVo> {

    /**
     * Set once in the constructor; receives the row position when btn is tapped.
     */
    private AdapterBtnOnClickIfe onClickIfe;

    public OrderRecordAdapter(List<OrderVo.OrderListItemVo> list, Activity activity,AdapterBtnOnClickIfe onClickIfe) {
        super(list, activity);
        this.onClickIfe = onClickIfe;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_transaction;
    }

    @Override
    public void convert(QuickAdapter.VH vh, OrderVo.OrderListItemVo data, int position) {

        ImageLaoder.ImageLoadRound(activity, ( ImageView)vh.getView(R.id.img),data.getUser().getAvatar());

        vh.setText(R.id.name,data.getUser().getNickname());
        vh.setText(R.id.price,"$"+data.getPrice());
        vh.setText(R.id.time,data.getCreated_at());
        // Visibility and colour are set on every bind because rows are reused, so values left by
        // an earlier item are overwritten.
        vh.setVisible(R.id.time,true);
        vh.setVisible(R.id.img2,false);
        vh.setVisible(R.id.xiane,true);
        // A tab separates the count from the coin name: count 3 and coin USDT give the prefix,
        // "3", a tab and "USDT".
        vh.setText(R.id.num,"数量    "+ data.getNum()+"\t"+ data.getCoin_name());
        vh.setText(R.id.xiane,"单号    "+ data.getOrder_no());
        vh.setTextCorlor(R.id.xiane,R.color.color_01);
        vh.setText(R.id.btn,"取消");

        // btn's label is fixed above; only status 0 shows it.
        if ( data.getStatus() == 0) {
            vh.setVisible(R.id.btn,true);
        }else {vh.setVisible(R.id.btn,false); }

        vh.onClickListener(R.id.xiane, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the bare order number, not the displayed text with its prefix.
                saveString(data.getOrder_no(),"已复制");
            }
        });
        vh.onClickListener(R.id.btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed on, boxed as the Object key.
                onClickIfe.onClick(position);
            }
        });

        // A status outside 0 to 3 matches no case and leaves the status view's text and visibility
        // as they were.
        switch (data.getStatus()){
            case 0://0 待交易  1 交易成功  2 交易失败  3 交易中
                vh.setText(R.id.status,"待交易");
                vh.setVisible(R.id.status,true);
                break;
            case 1:
                vh.setText(R.id.status,"已完成");
                vh.setVisible(R.id.status,true);
                break;
            case 2:
                vh.setText(R.id.status,"已取消");
                vh.setVisible(R.id.status,true);
                break;
            case 3:
                vh.setText(R.id.status,"交易中");
                vh.setVisible(R.id.status,true);
                break;
        }
    }

    //    保存内容
    private void saveString(String nr,String tips) {
        // Writes the string to the system clipboard through
        // android.content.ClipboardManager.setText, then shows the tips text as a success toast.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(nr);
        ToastUtils.ToastSucces(activity,tips);
    }

}
