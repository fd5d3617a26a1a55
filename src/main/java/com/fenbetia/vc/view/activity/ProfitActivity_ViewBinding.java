/*
 * Binds ProfitActivity's view fields and click handlers to the inflated layout, and undoes that in
 * unbind. The constructor finds each required view by id under source (the window's decor view by
 * default) and casts it into the matching field of target. It also gives nine clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. Those nine views are kept in fields
 * only so that unbind can detach their listeners. unbind nulls every field it set and can run
 * once; a second call throws.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class ProfitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that bindings were already cleared.
   */
  private ProfitActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners installed by the
   * constructor.
   */
  private View btnQhView;
  private View dailingquView;
  private View llTodayView;
  private View llYesterdayView;
  private View llThisWeekView;
  private View llLastWeekView;
  private View llThisMonthView;
  private View llLastMonthView;
  private View btnLeftView;

  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type. The quoted description is used in that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    View view;
    // btn_qh is both stored in a field and wired to onClick, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_qh, "field 'btn_qh' and method 'onClick'");
    target.btn_qh = Utils.castView(view, R.id.btn_qh, "field 'btn_qh'", Button.class);
    btnQhView = view;
    // ButterKnife's debouncing listener drops clicks that come in before its reset is posted on
    // the main thread. ProfitActivity.onClick applies its own fast-double-click check on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_popo = Utils.findRequiredViewAsType(source, R.id.layout_popo, "field 'layout_popo'", LinearLayout.class);
    target.pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pending'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
    target.thisWeek = Utils.findRequiredViewAsType(source, R.id.thisWeek, "field 'thisWeek'", TextView.class);
    target.lastWeek = Utils.findRequiredViewAsType(source, R.id.lastWeek, "field 'lastWeek'", TextView.class);
    target.thisMonth = Utils.findRequiredViewAsType(source, R.id.thisMonth, "field 'thisMonth'", TextView.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.lastMonth, "field 'lastMonth'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.assets = Utils.findRequiredViewAsType(source, R.id.assets, "field 'assets'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.upordown = Utils.findRequiredViewAsType(source, R.id.upordown, "field 'upordown'", ImageView.class);
    // These views only route clicks to onClick. They get no field on the activity, only the local
    // field here that unbind needs.
    view = Utils.findRequiredView(source, R.id.dailingqu, "method 'onClick'");
    dailingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today, "method 'onClick'");
    llTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yesterday, "method 'onClick'");
    llYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thisWeek, "method 'onClick'");
    llThisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lastWeek, "method 'onClick'");
    llLastWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thisMonth, "method 'onClick'");
    llThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lastMonth, "method 'onClick'");
    llLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button shares onClick, where btn_left calls finish().
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitActivity target = this.target;
    // Calling unbind twice fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the work below, so even a partly failed unbind counts as
    // done.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.btn_qh = null;
    target.layout_popo = null;
    target.pending = null;
    target.today = null;
    target.yesterday = null;
    target.thisWeek = null;
    target.lastWeek = null;
    target.thisMonth = null;
    target.lastMonth = null;
    target.total = null;
    target.assets = null;
    target.change = null;
    target.upordown = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    btnQhView.setOnClickListener(null);
    btnQhView = null;
    dailingquView.setOnClickListener(null);
    dailingquView = null;
    llTodayView.setOnClickListener(null);
    llTodayView = null;
    llYesterdayView.setOnClickListener(null);
    llYesterdayView = null;
    llThisWeekView.setOnClickListener(null);
    llThisWeekView = null;
    llLastWeekView.setOnClickListener(null);
    llLastWeekView = null;
    llThisMonthView.setOnClickListener(null);
    llThisMonthView = null;
    llLastMonthView.setOnClickListener(null);
    llLastMonthView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
