/*
 * Runs the sign-up screen: it loads an image captcha, requests a verification code for the phone
 * number with a 60-second resend countdown, checks that every input is filled, and submits
 * registration through the login presenter. The captcha key from captchaSuccess is sent with the
 * code request. Any failure reported by the presenter shows its message and loads a fresh captcha.
 * A successful registration returns the phone number to the calling screen as the activity result.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.presenter.LoginContacts;
import com.fenbetia.vc.presenter.LoginPtr;

public class RegisterActivity extends BaseActivity<LoginContacts.LoginPtr> implements LoginContacts.LoginUI {
    TextView tv_send;
    EditText et_phone;
    EditText et_pwd;
    EditText et_img_code;
    EditText et_yzm;
    EditText et_yqm;
    EditText zj_pwd;
    TextView mTextTitleName;
    Button btn_left;
    ImageView captcha;
    /**
     * Seconds left before the send button works again. It counts down from 60 and is reset to 60
     * when it reaches 0.
     */
    private int timeCount= 60;
    /**
     * Key of the captcha image now shown. sendCode receives it together with the typed image code.
     */
    private String captcha_key;
    /**
     * Handler bound to the thread that creates the activity. Message 100 drives the countdown, one
     * tick per second.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==100){
                // Example: the first tick, one second after tapping send, shows "60s". The
                // sixtieth tick shows "1s" and leaves timeCount at 0, so the next tick re-enables
                // the button and restores its label, sixty-one seconds after the tap.
                if (timeCount>0){
                    tv_send.setEnabled(false);
                    tv_send.setText(timeCount+"s");
                    timeCount--;
                    // The handler reschedules itself, so the countdown keeps running until
                    // timeCount reaches 0 or onDestroy removes the pending message.
                    handler.sendEmptyMessageDelayed(100,1000);
                }else {
                    tv_send.setEnabled(true);
                    tv_send.setText(getText(R.string.huoquyanzhengma));
                    timeCount = 60;
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    private void initView() {
        // A captcha is requested as soon as the screen opens, because both the code request and
        // registration need the image code field filled in.
        getPresenter().captcha();
        mTextTitleName.setText(getText(R.string.zhuce));
        btn_left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_close),null,null,null);
        btn_left.setCompoundDrawablePadding(20);
    }

    public void onClickView(View view) {
        // Taps that ButtonUtils.isFastDoubleClick flags as too close together are ignored, for
        // every button.
        if (ButtonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.img_code:
                getPresenter().captcha();
                break;
            case R.id.send://获取验证码
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    warnToast(getText(R.string.hint_01).toString());
                    return;
                }
                if (TextUtils.isEmpty(et_img_code.getText().toString())){
                    warnToast(getText(R.string.hint_03).toString());
                    return;
                }
                // The countdown starts when the request is sent, not when it succeeds, and a
                // failure does not stop it.
                handler.sendEmptyMessageDelayed(100,1000);
                getPresenter().sendCode(String.valueOf(1),et_phone.getText().toString(),captcha_key,et_img_code.getText().toString());
                break;
            case R.id.commint://注册
                // Fields are checked in screen order and only the first empty one is reported. All
                // must be filled before register is called.
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    warnToast(getText(R.string.hint_01).toString());
                    return;
                }
                if (TextUtils.isEmpty(et_pwd.getText().toString())){
                    warnToast(getText(R.string.hint_02).toString());
                    return;
                }
                if (TextUtils.isEmpty(et_img_code.getText().toString())){
                    warnToast(getText(R.string.hint_03).toString());
                    return;
                }
                if (TextUtils.isEmpty(et_yzm.getText().toString())){
                    warnToast(getText(R.string.hint_04).toString());
                    return;
                }
                if (TextUtils.isEmpty(et_yqm.getText().toString())){
                    warnToast(getText(R.string.hint_05).toString());
                    return;
                }
                if (TextUtils.isEmpty(zj_pwd.getText().toString())){
                    warnToast("请输入资金密码");
                    return;
                }
                getPresenter().register(et_phone.getText().toString(),et_pwd.getText().toString(),et_yqm.getText().toString(),et_yzm.getText().toString(),zj_pwd.getText().toString());
                break;
        }
    }


    @Override
    public void registerSuccess(LoginBeanVo.RegisterVo vo) {
        Intent intent = new Intent();
        intent.putExtra("phone",vo.getPhone());
        // The result code is the submit button's view id, so the caller must compare against
        // R.id.commint rather than RESULT_OK.
        setResult(R.id.commint,intent);
        finish();
    }
    @Override
    public void captchaSuccess(LoginBeanVo.CaptchaVo vo) {
        captcha_key = vo.getCaptcha_key();
        captcha.setImageBitmap(ImageLaoder.base64ToBitmap(vo.getCaptcha_image()));
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // Every failure reported to this screen loads a new captcha, so the user must type the new
        // image code before trying again.
        getPresenter().captcha();
    }

    @Override
    public LoginContacts.LoginPtr onBindPresenter() {
        return new LoginPtr(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void loginSuccess(LoginBeanVo.LoginVo vo) {

    }

}
