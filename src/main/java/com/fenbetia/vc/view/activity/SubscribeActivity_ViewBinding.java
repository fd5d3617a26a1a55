/*
 * Wires SubscribeActivity's annotated views and its click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each id under the source view and assigns the
 * three fields. It routes both title buttons to onClickView and keeps the two button views so that
 * unbind can detach their listeners. unbind may run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  private View btnRightView;
  private View btnLeftView;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClickView'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", ImageButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The activity has no field for btn_left, so only its listener is set and the view is kept for
    // unbind.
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
    SubscribeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.recyclerview = null;
    target.btn_right = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
