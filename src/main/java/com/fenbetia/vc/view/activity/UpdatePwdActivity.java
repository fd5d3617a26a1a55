/*
 * Changes the login or fund password, or resets a forgotten login password, using an image captcha
 * and an SMS code. onCreate reads the "type" and "input" extras, and initView sets the mode and
 * title and asks the presenter for a captcha. captchaSuccess stores captcha_key and shows the
 * image. The send button starts a 60-second countdown on the handler and asks for a code. The
 * submit button checks that both password fields match before calling changePassword, and
 * changePasswordSuccess closes the screen.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.presenter.UpdatePwdContacts;
import com.fenbetia.vc.presenter.UpdatePwdPtr;
import com.fenbetia.vc.utils.sp.LoginSp;

public class UpdatePwdActivity extends BaseActivity<UpdatePwdContacts.UpdatePwdPtr> implements UpdatePwdContacts.UpdatePwdUI {

  @BindView(R.id.text_titlename)
  TextView tv_title;
  @BindView(R.id.pwd)
  EditText et_pwd;
  @BindView(R.id.npwd)
  EditText et_npwd;

  @BindView(R.id.phone_number)
  EditText et_phone_number;
  @BindView(R.id.et_img_code)
  TextView et_img_code;
  @BindView(R.id.send)
  TextView tv_send;
  @BindView(R.id.img_code)
  ImageView captcha;

  @BindView(R.id.phone)
  EditText phone;
  @BindView(R.id.ll_sjh)
  LinearLayout ll_sjh;

  /**
   * Mode taken from the "type" extra (default -1); 0 is the login password and becomes 3 in
   * forgotten-password mode, and any other value is handled as the fund password.
   */
  private int udeType;
  /**
   * Set by captchaSuccess and replaced on every refresh; it stays null until the first captcha
   * arrives.
   */
  private String captcha_key;

  /**
   * From the "input" extra: 0 uses the stored phone number, 1 uses the number typed into the phone
   * field.
   */
  private int input;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ude_pwd);
    udeType = getIntent().getIntExtra("type", -1);
    input = getIntent().getIntExtra("input", 0);
    initView();
  }

  private void initView() {
    // A captcha is requested in every mode, because the send step needs captcha_key.
    getPresenter().captcha();
    if (udeType == 0) {
      if (input == 0) {
        tv_title.setText(getText(R.string.xiugaidenglumima));
      } else {
        // Mode 3 only acts as "not 1" below: sending uses code type 2 and the submit path uses
        // type 3.
        udeType = 3;
        ll_sjh.setVisibility(View.VISIBLE);
        tv_title.setText(getText(R.string.wangjimima));
      }
    } else {
      tv_title.setText(getText(R.string.xiugaizijinmima));
      et_pwd.setHint(getText(R.string.hint_07));
      et_npwd.setHint(getText(R.string.hint_07));
    }
  }

  @OnClick({R.id.btn_left, R.id.commint, R.id.send, R.id.img_code})
  public void onClickView(View view) {
    if (ButtonUtils.isFastDoubleClick()) {
      return;
    }
    String phoneNumber;
    // The phone number is read on every click, including back and captcha taps, even though only
    // send and commit use it.
    if (input == 0) {
      phoneNumber = LoginSp.getInstance().getPhone();
    } else {
      phoneNumber = phone.getText().toString().trim();
    }
    switch (view.getId()) {
      case R.id.btn_left:
        finish();
        break;
      case R.id.send:
        // Blocks sending until a captcha answer is typed.
        if (TextUtils.isEmpty(et_img_code.getText().toString())) {
          warnToast(getText(R.string.hint_03).toString());
          return;
        }
        // Message 100 starts the countdown one second later, before the presenter has replied.
        handler.sendEmptyMessageDelayed(100, 1000);
        // Code type: fund mode (1) sends "3"; login (0), forgotten (3) or default (-1) sends "2".
        int codeType = udeType == 1 ? 3 : 2;
        getPresenter().sendCode(String.valueOf(codeType), phoneNumber,
            captcha_key, et_img_code.getText().toString());
        break;
      case R.id.commint:
        // Password type: fund mode (1) gives 2, and any other mode gives 1.
        int type = udeType == 1 ? 2 : 1;
        // In forgotten-password mode the request carries type "3" and the phone number; otherwise
        // it carries the type and captcha_key.
        if (input == 1) {
          // Only et_pwd is sent, and et_npwd is used just for this exact, untrimmed comparison;
          // two empty fields count as equal.
          if (et_pwd.getText().toString().equals(et_npwd.getText().toString())) {
            getPresenter().changePassword(String.valueOf(3),
                et_pwd.getText().toString(),
                phoneNumber,
                et_phone_number.getText().toString()
            );
          } else {
            warnToast(getIDString(R.string.tips06));
          }
        } else {
          if (et_pwd.getText().toString().equals(et_npwd.getText().toString())) {
            getPresenter().changePassword(String.valueOf(type),
                et_pwd.getText().toString(),
                captcha_key,
                et_phone_number.getText().toString()
            );
          } else {
            warnToast(getIDString(R.string.tips06));
          }
        }
        break;

      case R.id.img_code:
        // Tapping the image loads a new captcha, which replaces captcha_key.
        getPresenter().captcha();
        break;

    }
  }

  @Override
  public void changePasswordSuccess(String msg) {
    successToast(msg);
    finish();
  }

  @Override
  public void captchaSuccess(LoginBeanVo.CaptchaVo vo) {
    captcha_key = vo.getCaptcha_key();
    captcha.setImageBitmap(ImageLaoder.base64ToBitmap(vo.getCaptcha_image()));
  }

  /**
   * Seconds remaining, reset to 60 when the countdown ends.
   */
  private int timeCount = 60;
  /**
   * Each message 100 shows the count, lowers it and posts itself again one second later. For
   * example, the labels run 60s, 59s … 1s, and on the next tick, at 0, the button is enabled
   * again.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 100) {
        if (timeCount > 0) {
          tv_send.setEnabled(false);
          tv_send.setText(timeCount + "s");
          timeCount--;
          handler.sendEmptyMessageDelayed(100, 1000);
        } else {
          tv_send.setEnabled(true);
          tv_send.setText(getText(R.string.huoquyanzhengma));
          timeCount = 60;
        }
      }
    }
  };

  @Override
  public UpdatePwdContacts.UpdatePwdPtr onBindPresenter() {
    // Presenter that handles the captcha, code and password requests and calls back into this
    // activity.
    return new UpdatePwdPtr(this);
  }
}
