/*
 * Shows the user's collection QR code, built from the stored user hash, with a back button that
 * closes the screen and a save button that stores the bitmap. onCreate sets the layout, calls the
 * base onCreate, then lets initView fill the title and the QR image.
 */
package com.fenbetia.vc.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.utils.QRCodeUtil;
import com.fenbetia.vc.utils.image.ImageUtils;
import com.fenbetia.vc.utils.sp.LoginSp;

import java.util.Date;

/**
 * 个人码
 */
public class PersonalCollectionCodeActivity extends BaseActivity {

    ImageView img_my_qrcode;

    TextView mTextTitleName;

    TextView mTextInfo;

    /**
     * Null until initView runs, and btn_save passes whatever it holds at the moment of the click.
     */
    private Bitmap qrCode;
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_save:
                // The text of the current time's Date.toString() is passed along with the bitmap.
                ImageUtils.savePermission(activity, qrCode, new Date().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personalcollectioncode);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    private void initView() {
        mTextTitleName.setText(R.string.gerenshoukuan);

        // The QR code encodes the stored user hash. The same bitmap is kept in qrCode so btn_save
        // can write it out.
        qrCode = QRCodeUtil.createQRCode(LoginSp.getInstance().getUserHash());
        img_my_qrcode.setImageBitmap(qrCode);
    }
}
