/*
 * Connects HelpActivity's title and list fields to their layout views, routes left-button clicks
 * to onClickView, and reverses this on unbind. The button is bound only for its click, so it has
 * no field on the activity and only the kept view reference is cleared. Calling unbind twice
 * throws IllegalStateException.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View btnLeftView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view, so it must run after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Throws if btn_left is missing from the layout; the description names the method for that
    // error.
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
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.mTextTitleName = null;
    target.recyclerView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
