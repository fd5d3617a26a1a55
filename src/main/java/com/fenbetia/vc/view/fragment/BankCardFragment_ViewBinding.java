/*
 * Binds BankCardFragment's four input fields to the views in its layout and routes debounced
 * clicks on btn_save to OnClick. Each lookup fails when the id is missing or the view has the
 * wrong type. unbind clears the fields and the listener, and throws if called a second time.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class BankCardFragment_ViewBinding implements Unbinder {
  private BankCardFragment target;

  private View btnSaveView;

  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_bandname = Utils.findRequiredViewAsType(source, R.id.edit_bandname, "field 'edit_bandname'", EditText.class);
    target.edit_band_address = Utils.findRequiredViewAsType(source, R.id.edit_band_address, "field 'edit_band_address'", EditText.class);
    target.edit_band_card = Utils.findRequiredViewAsType(source, R.id.edit_band_card, "field 'edit_band_card'", EditText.class);
    // btn_save is not a fragment field, so it is kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick takes no view, since this one button is its only caller.
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardFragment target = this.target;
    // target is cleared on the first call, so this guard makes a second unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_username = null;
    target.edit_bandname = null;
    target.edit_band_address = null;
    target.edit_band_card = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
