package com.fenbetia.vc.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.RechargeVo;
import com.fenbetia.vc.utils.QRCodeUtil;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.image.ImageUtils;
import com.fenbetia.vc.view.activity.RechargeActivity;

import java.util.Date;

/**
 * Shows the recharge address as text and as a QR code. Address requests go through the owning
 * RechargeActivity's presenter.
 */
public class ScanCodeFragment extends BaseHttpFragment {


    ImageView img_qrcode;
    TextView text_qrcode;
    LinearLayout line1;
    LinearLayout line2;
    Button btn_2;
    TextView tips2;

    private View view;

    private RechargeVo.UsdtVo usdt;
    private Bitmap qrCodeBitmap;
    private RechargeActivity rechargeActivity;
    public ScanCodeFragment(RechargeActivity activity) {
        rechargeActivity=activity;
    }
    public ScanCodeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreates comes through the no-argument constructor.
        rechargeActivity = (RechargeActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs only on first inflation. Later data arrives through setUsdt or setAddress.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_scan_code, container, false);
            ButterKnife.bind(this, view);
            initView();
            // A reply that arrived before the page was shown is shown now.
            if (usdt != null) {
                setUsdt(usdt);
            }
        }
        return view;
    }

    private void initView() {
        // Highlights "TRC20-USDT" within tips2's text using color_03.
        String text = tips2.getText().toString();
        tips2.setText(Utils.matcherSearchText(getResources().getColor(R.color.color_03), text, "TRC20-USDT"));

        // With no usdt yet, only the tip text is set. The QR bitmap is kept in qrCodeBitmap so
        // btn_save can store it.
        if (usdt != null) {
            text_qrcode.setText(getText(R.string.chongzhidizhi)+"："+usdt.getAddress());
            qrCodeBitmap= QRCodeUtil.createQRCodeWithLogo(usdt.getAddress(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            img_qrcode.setImageBitmap(qrCodeBitmap);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_2:
                rechargeActivity.getPresenter().getAddress();
                break;
            // A missing usdt or address ends up in the catch and shows a toast instead of copying.
            case R.id.btn_copy:
                try {
                    saveString(usdt.getAddress(), getResources().getString(R.string.tips12));
                }catch (NullPointerException e){
                    warnToast("充值地址不存在");
                }

                break;
            case R.id.btn_save:
                // The image name comes from the current Date's toString().
                ImageUtils.savePermission(getActivity(), qrCodeBitmap, new Date().toString());
                break;
        }
    }


    /**
     * usdt must be non-null; before the views exist it is kept for onCreateView. An empty address
     * leaves the layout visibility unchanged.
     */
    public void setUsdt(RechargeVo.UsdtVo usdt) {
        this.usdt = usdt;
        if (view == null) {
            return;
        }
        if (!usdt.getAddress().isEmpty()) {
            line1.setVisibility(View.VISIBLE);
            btn_2.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
        initView();
    }

    /**
     * The address is written into usdt, made here when the first reply failed. The address rows
     * are shown regardless of data.
     */
    public void setAddress(String data){
        line1.setVisibility(View.VISIBLE);
        btn_2.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.VISIBLE);
        if (usdt == null) {
            usdt = new RechargeVo().new UsdtVo();
        }
        usdt.setAddress(data);
        initView();
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}
