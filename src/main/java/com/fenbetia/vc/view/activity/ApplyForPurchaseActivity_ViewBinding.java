/*
 * Binds ApplyForPurchaseActivity's amount field, confirm button and balance text. It routes clicks
 * on the confirm button, the desc view and the back button to the activity's onClick, which tells
 * them apart by id. Each view with a listener is also kept here, so unbind can remove its
 * listener.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class ApplyForPurchaseActivity_ViewBinding implements Unbinder {
  private ApplyForPurchaseActivity target;

  private View viewBtnQr;

  private View viewDesc;

  private View viewBtnLeft;

  public ApplyForPurchaseActivity_ViewBinding(ApplyForPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForPurchaseActivity_ViewBinding(final ApplyForPurchaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.edit_je = Utils.findRequiredViewAsType(source, R.id.edit_je, "field 'edit_je'", EditText.class);
    // btn_qr is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_qr, "field 'btn_qr' and method 'onClick'");
    target.btn_qr = Utils.castView(view, R.id.btn_qr, "field 'btn_qr'", Button.class);
    viewBtnQr = view;
    // The debouncing listener drops a click that comes right after another one, before onClick
    // runs its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_balance field is bound to the view with id balance.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tv_balance'", TextView.class);
    // desc and btn_left have no fields; they are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.desc, "method 'onClick'");
    viewDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForPurchaseActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_je = null;
    target.btn_qr = null;
    target.tv_balance = null;

    // Removing the listeners releases the anonymous listeners, and each of them holds the target.
    viewBtnQr.setOnClickListener(null);
    viewBtnQr = null;
    viewDesc.setOnClickListener(null);
    viewDesc = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
