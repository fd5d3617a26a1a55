/*
 * Binds UpdatePwdActivity's fields and sends clicks on the send, captcha image, back and commit
 * views to its onClickView method. The constructor looks up each view once under the root. Views
 * that are both a field and a click target are cast to the field's type and also stored here.
 * unbind must be called at most once: it clears all activity fields and removes all four
 * listeners.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws.
   */
  private UpdatePwdActivity target;

  /**
   * Each of the four clickable views is kept here so unbind can remove its listener.
   */
  private View commintView;

  private View imgCodeView;

  private View sendView;

  private View btnLeftView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the decor view, so the lookups work only after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the ID is missing or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'tv_title'", TextView.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'et_phone_number'", EditText.class);
    target.et_img_code = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'et_img_code'", TextView.class);
    // One lookup serves both the tv_send field and the click handler, and castView checks its
    // type.
    view = Utils.findRequiredView(source, R.id.send, "field 'tv_send' and method 'onClickView'");
    target.tv_send = Utils.castView(view, R.id.send, "field 'tv_send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "field 'captcha' and method 'onClickView'");
    target.captcha = Utils.castView(view, R.id.img_code, "field 'captcha'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These fields are bound without click handling.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'et_pwd'", EditText.class);
    target.et_npwd = Utils.findRequiredViewAsType(source, R.id.npwd, "field 'et_npwd'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.ll_sjh = Utils.findRequiredViewAsType(source, R.id.ll_sjh, "field 'll_sjh'", LinearLayout.class);
    // Back and commit are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commint, "method 'onClickView'");
    commintView = view;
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
    UpdatePwdActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone_number = null;
    target.et_img_code = null;
    target.tv_send = null;
    target.captcha = null;
    target.et_pwd = null;
    target.et_npwd = null;
    target.phone = null;
    target.ll_sjh = null;

    // Listeners are removed so the views no longer hold the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    commintView.setOnClickListener(null);
    commintView = null;
  }
}
