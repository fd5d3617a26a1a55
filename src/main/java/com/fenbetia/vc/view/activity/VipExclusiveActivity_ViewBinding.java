/*
 * Connects VipExclusiveActivity's title, line1 container and time text to their views by id.
 * Back-button clicks go through a debouncing listener to target.onClickView. unbind may run only
 * once: it nulls the three fields and removes the listener. The back view is kept here only so
 * unbind can do that.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

/**
 * Binds the VIP robot screen's title, tile row and expiry text, and its back button.
 */
public class VipExclusiveActivity_ViewBinding implements Unbinder {
  private VipExclusiveActivity target;

  private View btnLeftView;

  public VipExclusiveActivity_ViewBinding(VipExclusiveActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipExclusiveActivity_ViewBinding(final VipExclusiveActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // btn_left has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipExclusiveActivity target = this.target;
    // The first call nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.line1 = null;
    target.time = null;

    // Clearing the listener releases the activity it captured.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
