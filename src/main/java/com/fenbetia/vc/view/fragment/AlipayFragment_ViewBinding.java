/*
 * Binds AlipayFragment's fields to the views in its layout and routes clicks on btn_bind and
 * btn_save to OnClick through debounced listeners. The constructor does the lookups, and each
 * lookup fails if the id is missing from the layout or the view has the wrong type. unbind clears
 * the fields and listeners, and may run only once.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class AlipayFragment_ViewBinding implements Unbinder {
  private AlipayFragment target;

  private View btnBindView;
  private View btnSaveView;

  public AlipayFragment_ViewBinding(final AlipayFragment target, View source) {
    this.target = target;

    View view;
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_alipayname = Utils.findRequiredViewAsType(source, R.id.edit_alipayname, "field 'edit_alipayname'", EditText.class);
    // btn_bind is both a fragment field and a click target. btn_save only gets a listener and is
    // kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'OnClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_username = null;
    target.edit_alipayname = null;
    target.btn_bind = null;

    // Detaching the listeners drops their references to the fragment held through target.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
