/*
 * Binds RegisterActivity's title, buttons, input fields and captcha image to the layout. Clicks on
 * the back button, send-code text, captcha image and submit button go to onClickView. The
 * constructor finds each view by id and fails if one is missing. unbind nulls every field,
 * detaches the four listeners and can run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnLeftClick;
  private View sendClick;
  private View imgCodeClick;
  private View commitClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Views are looked up under the window's decor view, so setContentView must come before this
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The title field is found under the shared id text_titlename, not an id specific to this
    // screen.
    target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClickView'");
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
    btnLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The send-code text is both the countdown display tv_send and a click target, so one View
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.send, "field 'tv_send' and method 'onClickView'");
    target.tv_send = Utils.castView(view, R.id.send, "field 'tv_send'", TextView.class);
    sendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'et_pwd'", EditText.class);
    // The typed image code is under id code, while the captcha picture itself is under img_code
    // below.
    target.et_img_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'et_img_code'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'et_yzm'", EditText.class);
    target.et_yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'et_yqm'", EditText.class);
    // The captcha picture also acts as a button: tapping it asks for a new captcha in onClickView.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'captcha' and method 'onClickView'");
    target.captcha = Utils.castView(view, R.id.img_code, "field 'captcha'", ImageView.class);
    imgCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.zj_pwd = Utils.findRequiredViewAsType(source, R.id.zj_pwd, "field 'zj_pwd'", EditText.class);
    // Submit is only a click target. Its View is kept in commitClick so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.commint, "method 'onClickView'");
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitleName = null;
    target.btn_left = null;
    target.tv_send = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.et_img_code = null;
    target.et_yzm = null;
    target.et_yqm = null;
    target.captcha = null;
    target.zj_pwd = null;

    btnLeftClick.setOnClickListener(null);
    btnLeftClick = null;
    sendClick.setOnClickListener(null);
    sendClick = null;
    imgCodeClick.setOnClickListener(null);
    imgCodeClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
  }
}
