/*
 * Binds ScanCodeFragment's QR image, address text, the two address rows, btn_2 and tips2 to the
 * views in its layout. It also routes debounced clicks on btn_2, btn_save and btn_copy to the
 * fragment's onClick, which tells them apart by view id. The fragment creates this binding in
 * onCreateView before initView reads tips2, so every field is set by then. Each lookup throws when
 * an id is missing from the layout or a view has the wrong type. unbind clears the six fields and
 * detaches the three listeners, and it may run only once.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class ScanCodeFragment_ViewBinding implements Unbinder {
  private ScanCodeFragment target;

  private View btn2View;
  private View btnSaveView;
  private View btnCopyView;

  public ScanCodeFragment_ViewBinding(final ScanCodeFragment target, View source) {
    this.target = target;

    View view;
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    target.text_qrcode = Utils.findRequiredViewAsType(source, R.id.text_qrcode, "field 'text_qrcode'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    // btn_2 is both a field, because the fragment hides it once an address is shown, and a click
    // target that asks the activity's presenter for an address.
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onClick'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    // btn_save and btn_copy only get listeners and are kept here so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_qrcode = null;
    target.text_qrcode = null;
    target.line1 = null;
    target.line2 = null;
    target.btn_2 = null;
    target.tips2 = null;

    // Detaching the listeners drops their references to the fragment.
    btn2View.setOnClickListener(null);
    btn2View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
