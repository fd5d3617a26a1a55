/*
 * Shows the logged-in user's invite code and invite link, both read from LoginSp, and draws the
 * link as a QR bitmap once in initView. MyInvitationActivity_ViewBinding fills the view fields and
 * sends the back, copy and save clicks to onClick. initView reads those fields, so they must be
 * bound to the inflated layout before it runs. The bitmap built at start-up is kept for the save
 * action.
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
 * 我的邀请: the invite code with copy, and the invite link stored at login as a QR code that
 * can be saved to the gallery.
 */
public class MyInvitationActivity extends BaseActivity {
    TextView text_titlename;
    TextView invite_code;
    TextView invite_link;
    ImageView img_qrcode;

    /**
     * Null until initView runs; btn_save passes whatever it holds at that moment.
     */
    private Bitmap qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation);
        initView();
    }

    private void initView() {
        text_titlename.setText(R.string.wodeyaoqing);
        // getText returns a CharSequence, and concatenation turns it into a plain String before
        // the code is appended.
        invite_code.setText(getText(R.string.wodeyaoqingma) + LoginSp.getInstance().getUserInvite());
        invite_link.setText(LoginSp.getInstance().getUserInviteLink());
        // Kept in qrCode so btn_save writes the same picture.
        qrCode = QRCodeUtil.createQRCode(LoginSp.getInstance().getUserInviteLink());
        img_qrcode.setImageBitmap(qrCode);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.copy:
                // BaseActivity's saveString gets the bare code, without the label, together with
                // the tips03 message.
                saveString(LoginSp.getInstance().getUserInvite(), getString(R.string.tips03));
                break;
            case R.id.btn_save:
                // The image name comes from the current Date's toString, so saves made in
                // different seconds get different names.
                ImageUtils.savePermission(activity, qrCode, new Date().toString());
                break;
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}
