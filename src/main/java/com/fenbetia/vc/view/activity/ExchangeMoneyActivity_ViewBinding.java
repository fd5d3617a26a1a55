/*
 * Wires ExchangeMoneyActivity to its layout: four views go into the activity's fields and both
 * buttons get debounced listeners that call onClick, which tells them apart by id; unbind clears
 * fields and listeners.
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

/**
 * Binds the title, balance, amount and fee views. Back and confirm both go to onClick.
 */
public class ExchangeMoneyActivity_ViewBinding implements Unbinder {
  private ExchangeMoneyActivity target;

  private View btnLeftView;
  private View btnQrView;

  @UiThread
  public ExchangeMoneyActivity_ViewBinding(ExchangeMoneyActivity target) {
    // The decor view is the search root, so the binding must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeMoneyActivity_ViewBinding(final ExchangeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // A view with this id that is not an EditText makes the lookup throw, naming the field.
    target.edit_je = Utils.findRequiredViewAsType(source, R.id.edit_je, "field 'edit_je'", EditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    // Both listeners call the same onClick; the view passed in carries the id it switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ExchangeMoneyActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check instead of touching nulls.
    this.target = null;

    target.text_titlename = null;
    target.balance = null;
    target.edit_je = null;
    target.tip = null;

    // Removing the listeners drops their hold on the activity, which each anonymous class captures
    // as target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
  }
}
