/*
 * Connects TransferFragment's six annotated fields and its five click targets to views in its
 * layout. The constructor looks up each required view by id, throwing when one is missing with a
 * message that names the field or method. Each button gets a DebouncingOnClickListener that
 * forwards to onClickView. The button references are kept so that unbind can remove their
 * listeners after clearing the fields.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class TransferFragment_ViewBinding implements Unbinder {
  private TransferFragment target;

  /**
   * Button views are kept only so unbind can detach their listeners.
   */
  private View commintView;

  private View copy1View;

  private View copy2View;

  private View copy3View;

  private View copy4View;

  @UiThread
  public TransferFragment_ViewBinding(final TransferFragment target, View source) {
    this.target = target;

    View view;
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'tv_real_name'", TextView.class);
    target.tv_bank_branch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'tv_bank_branch'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'et_amount'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.username, "field 'et_username'", EditText.class);
    // All five buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.commint, "method 'onClickView'");
    commintView = view;
    // DebouncingOnClickListener drops clicks that come right after another click, before
    // onClickView applies its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy1, "method 'onClickView'");
    copy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy2, "method 'onClickView'");
    copy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy3, "method 'onClickView'");
    copy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy4, "method 'onClickView'");
    copy4View = view;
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
    TransferFragment target = this.target;
    // Guards against a second unbind; target is cleared first so repeat calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank_name = null;
    target.tv_bank_card = null;
    target.tv_real_name = null;
    target.tv_bank_branch = null;
    target.et_amount = null;
    target.et_username = null;

    // Removing the listeners drops their hold on the fragment, since each one calls back into
    // target.
    commintView.setOnClickListener(null);
    commintView = null;
    copy1View.setOnClickListener(null);
    copy1View = null;
    copy2View.setOnClickListener(null);
    copy2View = null;
    copy3View.setOnClickListener(null);
    copy3View = null;
    copy4View.setOnClickListener(null);
    copy4View = null;
  }
}
