/*
 * Binds the views of OrderDetailActivity's layout to its fields by resource id and routes clicks
 * on btn_left to onClickView. The constructor does all lookups at once. unbind reverses them,
 * nulling the fields and detaching the listener so the activity no longer holds these views.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View viewBtnLeft;

  /**
   * Uses the window's decor view as the root, so the layout must already be set with
   * setContentView before this runs.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. A layout
    // without one of these views therefore fails here rather than later.
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    viewBtnLeft = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap on the back button calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.txt = null;
    target.status = null;
    target.txt2 = null;
    target.txt3 = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // viewBtnLeft is kept only so its listener can be removed here.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
