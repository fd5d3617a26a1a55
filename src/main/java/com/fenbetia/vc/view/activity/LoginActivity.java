/*
 * Logs a user in with a username, password and image captcha. The presenter's captcha call runs on
 * creation, on a captcha tap and after any failure; captchaSuccess stores the key and shows the
 * image, and login sends that key with the typed code. Success opens MainActivity as a new task,
 * and register opens RegisterActivity for a result that can fill in the username.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.presenter.LoginContacts;
import com.fenbetia.vc.presenter.LoginPtr;

public class LoginActivity extends BaseActivity<LoginContacts.LoginPtr> implements LoginContacts.LoginUI {
    @BindView(R.id.username)
    EditText et_username;//用户名
    @BindView(R.id.pwd)
    EditText et_pwd;//密码
    @BindView(R.id.code)
    EditText et_code;//验证码
    @BindView(R.id.img_code)
    ImageView captcha;//验证码
    /**
     * Key of the captcha image now shown; null until the first captchaSuccess, then replaced with
     * each new image.
     */
    private String captcha_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        getPresenter().captcha();
    }

    /**
     * A tap on img_code reaches this method and also onClick, because the binding calls both.
     */
    @OnClick({R.id.wjmm, R.id.img_code, R.id.btn_register, R.id.btn_login, R.id.rlt_close})
    public void onClickView(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Only the forgot-password case sets intent; the other cases act directly.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rlt_close:
                finish();
                break;
            case R.id.btn_login:
                String username = et_username.getText().toString();
                String pwd = et_pwd.getText().toString();
                String code = et_code.getText().toString();
                getPresenter().login(username, pwd, captcha_key, code);
                break;
            case R.id.btn_register:
                // The request code reuses btn_login's id, and onActivityResult matches on it.
                startActivityForResult(new Intent(this, RegisterActivity.class), R.id.btn_login);
                break;
            case R.id.wjmm:
                intent = new Intent(this, UpdatePwdActivity.class);
                intent.putExtra("input",1);
                intent.putExtra("type",0);
                break;
            case R.id.img_code:
                getPresenter().captcha();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.img_code)
    public void onClick() {
        getPresenter().captcha();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The username is filled only for that request code and a result code equal to
        // R.id.commint; data must then carry a "phone" extra.
        if (requestCode == R.id.btn_login) {
            if (resultCode == R.id.commint)
                et_username.setText(data.getStringExtra("phone"));
        }
    }

    @Override
    public LoginContacts.LoginPtr onBindPresenter() {
        return new LoginPtr(this);
    }


    @Override
    public void loginSuccess(LoginBeanVo.LoginVo vo) {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so back from MainActivity does not return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void registerSuccess(LoginBeanVo.RegisterVo vo) {

    }

    @Override
    public void captchaSuccess(LoginBeanVo.CaptchaVo vo) {
        captcha_key = vo.getCaptcha_key();
        captcha.setImageBitmap(ImageLaoder.base64ToBitmap(vo.getCaptcha_image()));
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        getPresenter().captcha();
    }
}
