/*
 * Connects ListVideoActivity's annotated fields to views in a source tree and forwards btn_left
 * taps to its onClick through a debounced listener. unbind nulls those fields and removes the
 * listener, and can run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

public class ListVideoActivity_ViewBinding implements Unbinder {
  private ListVideoActivity target;

  private View btnLeftView;

  @UiThread
  public ListVideoActivity_ViewBinding(ListVideoActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListVideoActivity_ViewBinding(final ListVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when an id is missing or its view has another type, naming the field in the message.
    target.zongrenwu = Utils.findRequiredViewAsType(source, R.id.zongrenwu, "field 'zongrenwu'", TextView.class);
    target.yiling = Utils.findRequiredViewAsType(source, R.id.yiling, "field 'yiling'", TextView.class);
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.gif_1 = Utils.findRequiredViewAsType(source, R.id.gif_1, "field 'gif_1'", ImageView.class);
    target.gif_2 = Utils.findRequiredViewAsType(source, R.id.gif_2, "field 'gif_2'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListVideoActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zongrenwu = null;
    target.yiling = null;
    target.shengyu = null;
    target.gif_1 = null;
    target.gif_2 = null;
    target.refreshLayout = null;

    // Removing the listener drops its hold on the activity it captured.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
