/*
 * Binds clicks only for CompanyProfileActivity: no view fields are assigned, and each of the four
 * ids gets a DebouncingOnClickListener that forwards to onClick. The views are kept only so unbind
 * can detach those listeners. The one-argument constructor looks them up in the decor view, so the
 * layout must already be set.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class CompanyProfileActivity_ViewBinding implements Unbinder {
  private CompanyProfileActivity target;

  private View btnLeftClickView;

  private View iv1ClickView;

  private View iv2ClickView;

  private View iv3ClickView;

  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfileActivity_ViewBinding(final CompanyProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing, so the loaded layout must contain btn_left,
    // iv_1, iv_2 and iv_3.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "method 'onClick'");
    iv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "method 'onClick'");
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "method 'onClick'");
    iv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // With no activity fields to clear, this.target is checked and cleared directly instead of
    // through a local copy; null means bindings were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    iv3ClickView.setOnClickListener(null);
    iv3ClickView = null;
  }
}
