/*
 * Generated view binding for Tab3Fragment. The constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's fields. The yiling view and the three tab views
 * also get a click listener that forwards the click to the fragment's onClick. unbind reverses
 * this by nulling the fragment's fields and detaching the four listeners. It can run only once per
 * instance.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also marks whether the bindings are
   * still live.
   */
  private Tab3Fragment target;

  /**
   * Kept only so unbind can reach the view and remove its listener after the fragment's own field
   * has been nulled.
   */
  private View yilingView;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  @UiThread
  public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.zongrenwu = Utils.findRequiredViewAsType(source, R.id.zongrenwu, "field 'zongrenwu'", TextView.class);
    View view;
    // The view is fetched and cast in two steps because the untyped View is also needed to attach
    // the click listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.yiling, "field 'yiling' and method 'onClick'");
    target.yiling = Utils.castView(view, R.id.yiling, "field 'yiling'", TextView.class);
    yilingView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs. The
    // anonymous class captures target, so the view keeps the fragment reachable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'onClick'");
    target.tab_1 = Utils.castView(view, R.id.tab_1, "field 'tab_1'", TextView.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'onClick'");
    target.tab_2 = Utils.castView(view, R.id.tab_2, "field 'tab_2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab_3' and method 'onClick'");
    target.tab_3 = Utils.castView(view, R.id.tab_3, "field 'tab_3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3Fragment target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zongrenwu = null;
    target.yiling = null;
    target.shengyu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tab_3 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;

    // Detaching the listeners drops the views' references to the fragment captured in the
    // anonymous listeners.
    yilingView.setOnClickListener(null);
    yilingView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
