/*
 * Connects LoginActivity's input fields and captcha image to views in a source tree and attaches
 * debounced click listeners that forward to its handlers. Five views get listeners: the captcha
 * image calls onClickView and then onClick, and each other button calls only onClickView, which
 * switches on the view id. unbind nulls the fields and removes every listener, and can run only
 * once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imgCodeView;

  private View btnLoginView;

  private View btnRegisterView;

  private View rltCloseView;

  private View wjmmView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.username, "field 'et_username'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'et_pwd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'et_code'", EditText.class);
    // img_code supplies a field and two methods, so it is looked up once and then cast to
    // ImageView for captcha.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'captcha', method 'onClickView', and method 'onClick'");
    target.captcha = Utils.castView(view, R.id.img_code, "field 'captcha'", ImageView.class);
    imgCodeView = view;
    // One listener serves both handlers, called in this order for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickView'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickView'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_close, "method 'onClickView'");
    rltCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wjmm, "method 'onClickView'");
    wjmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_pwd = null;
    target.et_code = null;
    target.captcha = null;

    // Each removed listener drops its hold on the activity it captured.
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    rltCloseView.setOnClickListener(null);
    rltCloseView = null;
    wjmmView.setOnClickListener(null);
    wjmmView = null;
  }
}
