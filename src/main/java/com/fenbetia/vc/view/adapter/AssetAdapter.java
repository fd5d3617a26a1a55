/*
 * Binds wallet entries into item_asset rows. The currency code picks the icon and decides which of
 * the two entries, jilu or ll_dailingqu, stays visible. Name, balance and assets text are filled
 * in for every code. A tap on ll_dailingqu hands the row position to the AdapterBtnOnClickIfe
 * given by the caller.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.view.View;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.AssetVo;

import java.util.List;

public class AssetAdapter extends QuickAdapter<AssetVo.WalletVo> {

    /**
     * Set once in the constructor; called only from the ll_dailingqu listener.
     */
    private AdapterBtnOnClickIfe clickIfe;

    public AssetAdapter(List<AssetVo.WalletVo> list,AdapterBtnOnClickIfe clickIfe,Activity activity) {
        super(list, activity);
        this.clickIfe =clickIfe;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_asset;
    }

    @Override
    public void convert(QuickAdapter.VH vh, AssetVo.WalletVo data, int position) {
        // A reused row shows both entries again before its code hides one.
        vh.setVisible(R.id.jilu,true);
        vh.setVisible(R.id.ll_dailingqu,true);
        // The four named codes each hide ll_dailingqu; the checks are separate ifs, but the codes
        // differ, so at most one of them matches a row.
        if (data.getCode().equals("YA")){
            vh.setImageResource(R.id.img_bz,R.mipmap.fb);
            vh.setVisible(R.id.ll_dailingqu,false);
        }

        if (data.getCode().equals("USDT")){
            vh.setImageResource(R.id.img_bz,R.mipmap.usdt);
            vh.setVisible(R.id.ll_dailingqu,false);
        }

        if (data.getCode().equals("FTC")){
            vh.setImageResource(R.id.img_bz,R.mipmap.fbc);
            vh.setVisible(R.id.ll_dailingqu,false);
        }

        if (data.getCode().equals("FT")){
            vh.setImageResource(R.id.img_bz,R.mipmap.fb);
            vh.setVisible(R.id.ll_dailingqu,false);
        }

        // An empty code gets the ggz icon and hides jilu instead, leaving ll_dailingqu visible and
        // tappable. A code outside the five cases sets no icon and keeps both entries shown.
        if (data.getCode().isEmpty()){
            vh.setImageResource(R.id.img_bz,R.mipmap.ggz);
            vh.setVisible(R.id.jilu,false);
        }

        vh.setText(R.id.text_bz,data.getCurrency().getName());
        vh.setText(R.id.text_ky,data.getBalance());
        vh.setText(R.id.zhehe_cny,data.getAssets());


        vh.onClickListener(R.id.ll_dailingqu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The int position is boxed to an Integer to serve as the Object key.
                clickIfe.onClick(position);
            }
        });

    }
}
