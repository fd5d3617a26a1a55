/*
 * Binds SubscribeRecordActivity's title, header text, list and refresh layout from the inflated
 * view tree, and routes the back button to onClickView. Each required lookup fails if its id is
 * missing from the layout. unbind clears the four fields, detaches the back button's listener and
 * may run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

public class SubscribeRecordActivity_ViewBinding implements Unbinder {
  private SubscribeRecordActivity target;

  private View btnLeftView;

  @UiThread
  public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeRecordActivity_ViewBinding(final SubscribeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    btnLeftView = view;
    // Clicks on btn_left pass through ButterKnife's debouncing listener before they reach
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeRecordActivity target = this.target;
    // A null target marks the binding as already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.txt = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
