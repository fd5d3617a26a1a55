/*
 * Connects QuickBuyRecordActivity to its layout by looking up each view by id and storing it in
 * the activity's matching field. Clicks on the four tabs and the back button are all routed to
 * onClickView. Each lookup throws when an id is missing or the view has the wrong type, so the
 * layout must contain all of these views. unbind reverses the work and may run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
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

public class QuickBuyRecordActivity_ViewBinding implements Unbinder {
  private QuickBuyRecordActivity target;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  private View btnLeftView;

  @UiThread
  public QuickBuyRecordActivity_ViewBinding(QuickBuyRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickBuyRecordActivity_ViewBinding(final QuickBuyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onClickView'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    // Clickable views are also kept in their own fields, because unbind needs them to remove the
    // listeners after the activity's fields have been nulled.
    tab1View = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap on a
    // tab does not start two refreshes back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onClickView'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab3' and method 'onClickView'");
    target.tab3 = Utils.castView(view, R.id.tab_3, "field 'tab3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_4, "field 'tab4' and method 'onClickView'");
    target.tab4 = Utils.castView(view, R.id.tab_4, "field 'tab4'", TextView.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The back button has no field in the activity; only its listener is set, and it also goes to
    // onClickView.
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
    QuickBuyRecordActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of working on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.line1 = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
