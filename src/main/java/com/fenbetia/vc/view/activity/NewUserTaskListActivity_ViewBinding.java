/*
 * Connects NewUserTaskListActivity's title and list fields to its layout using Butter Knife, and
 * routes btn_left clicks to onClickView through a debouncing listener. unbind clears the
 * activity's fields and that listener, and it may run only once.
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

public class NewUserTaskListActivity_ViewBinding implements Unbinder {
  private NewUserTaskListActivity target;

  private View btnLeftView;

  @UiThread
  public NewUserTaskListActivity_ViewBinding(NewUserTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserTaskListActivity_ViewBinding(final NewUserTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only btn_left gets a click listener; the list rows are handled by the adapter.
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
    NewUserTaskListActivity target = this.target;
    // A second call to unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.recyclerView = null;

    // The listener is detached so a click cannot reach the activity after its fields are cleared.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
