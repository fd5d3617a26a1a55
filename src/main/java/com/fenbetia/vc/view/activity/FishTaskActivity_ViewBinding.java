/*
 * Wires FishTaskActivity's annotated fields to views in its layout and sends left-button clicks to
 * its onClick, then undoes all of it on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView. unbind clears every bound field and the click
 * listener and may run only once; a second call throws.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

public class FishTaskActivity_ViewBinding implements Unbinder {
  private FishTaskActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btnLeftView;

  @UiThread
  public FishTaskActivity_ViewBinding(FishTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishTaskActivity_ViewBinding(final FishTaskActivity target, View source) {
    this.target = target;

    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    View view;
    // A single lookup serves both the btn_left field and the click listener, and the description
    // names both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
    btnLeftView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before passing
    // one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", HorizontalScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above.
    this.target = null;

    target.line1 = null;
    target.btn_left = null;
    target.text_titlename = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
