/*
 * Binds PublishOrderActivity's balance, amount and payment-preview views, and routes the back and
 * confirm buttons to target.onClick through debouncing listeners. unbind nulls those fields,
 * detaches both listeners and throws if called a second time.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class PublishOrderActivity_ViewBinding implements Unbinder {
  private PublishOrderActivity target;

  private View btnLeftView;
  private View btnQrView;

  @UiThread
  public PublishOrderActivity_ViewBinding(PublishOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishOrderActivity_ViewBinding(final PublishOrderActivity target, View source) {
    this.target = target;

    // The field tv_balance is bound to the layout id balance, not to an id of the same name.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tv_balance'", TextView.class);
    target.edit_je = Utils.findRequiredViewAsType(source, R.id.edit_je, "field 'edit_je'", EditText.class);
    target.sjzf = Utils.findRequiredViewAsType(source, R.id.sjzf, "field 'sjzf'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button opens the pay-password dialog through onClick.
    view = Utils.findRequiredView(source, R.id.btn_qr, "method 'onClick'");
    btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishOrderActivity target = this.target;
    // A second unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.edit_je = null;
    target.sjzf = null;

    // Detaching the listeners stops the two buttons from reaching the activity after unbind.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
  }
}
