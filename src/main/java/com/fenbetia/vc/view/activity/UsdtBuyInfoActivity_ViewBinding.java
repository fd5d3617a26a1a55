/*
 * Connects UsdtBuyInfoActivity to its layout. The constructor looks up each required view by id
 * and casts it into the activity's field. It also gives the eight clickable views a
 * DebouncingOnClickListener that forwards to the activity's onClick, which switches on the view
 * id. unbind undoes this once: it clears the activity fields and the listeners, and a second call
 * throws.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class UsdtBuyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled by unbind to mark the bindings as cleared.
   */
  private UsdtBuyInfoActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can detach its listener, including
   * views that have no field in the activity.
   */
  private View qrskView;

  private View closeView;

  private View scpzView;

  private View btnLeftView;

  private View copy1View;

  private View copy2View;

  private View copy3View;

  private View fishView;

  /**
   * Binds against the window's decor view, so the layout must already be set; findRequiredView
   * throws when an id is missing.
   */
  public UsdtBuyInfoActivity_ViewBinding(UsdtBuyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsdtBuyInfoActivity_ViewBinding(final UsdtBuyInfoActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up, cast into the activity field if there is
    // one, kept in its own field here, then given the forwarding listener.
    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_branch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bank_branch'", TextView.class);
    target.bank_card = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bank_card'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qrsk, "field 'qrsk' and method 'onClick'");
    target.qrsk = Utils.castView(view, R.id.qrsk, "field 'qrsk'", TextView.class);
    qrskView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending,
    // then passes the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.info2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2'", TextView.class);
    target.relative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'relative1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
    target.info3 = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scpz, "field 'scpz' and method 'onClick'");
    target.scpz = Utils.castView(view, R.id.scpz, "field 'scpz'", TextView.class);
    scpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    // btn_left, the copy buttons and fish have no field in the activity; only the listener and the
    // reference kept here are set.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy1, "method 'onClick'");
    copy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy2, "method 'onClick'");
    copy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy3, "method 'onClick'");
    copy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fish, "method 'onClick'");
    fishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UsdtBuyInfoActivity target = this.target;
    // A second unbind fails loudly instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above catches every later call.
    this.target = null;

    target.text_titlename = null;
    target.price = null;
    target.time = null;
    target.info = null;
    target.bank_name = null;
    target.bank_branch = null;
    target.bank_card = null;
    target.line1 = null;
    target.qrsk = null;
    target.info2 = null;
    target.relative1 = null;
    target.close = null;
    target.info1 = null;
    target.info3 = null;
    target.scpz = null;
    target.checkbox = null;
    target.line4 = null;

    // Removing each listener stops the views from holding the activity once unbinding is done.
    qrskView.setOnClickListener(null);
    qrskView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    scpzView.setOnClickListener(null);
    scpzView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    copy1View.setOnClickListener(null);
    copy1View = null;
    copy2View.setOnClickListener(null);
    copy2View = null;
    copy3View.setOnClickListener(null);
    copy3View = null;
    fishView.setOnClickListener(null);
    fishView = null;
  }
}
