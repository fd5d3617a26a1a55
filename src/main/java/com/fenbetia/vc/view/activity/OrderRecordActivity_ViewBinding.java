/*
 * Binds the title, the two tabs, the list and the refresh layout of OrderRecordActivity to its
 * fields. It also routes clicks on tab_1, tab_2 and btn_left to onClickView. All lookups happen in
 * the constructor. unbind nulls the fields and removes the three listeners, after which the
 * binding cannot be used again.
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

public class OrderRecordActivity_ViewBinding implements Unbinder {
  private OrderRecordActivity target;

  private View viewTab1;

  private View viewTab2;

  private View viewBtnLeft;

  /**
   * Takes the decor view as root, so setContentView must already have run.
   */
  public OrderRecordActivity_ViewBinding(OrderRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRecordActivity_ViewBinding(final OrderRecordActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    // Each tab is looked up once and used both as a field and as a click source. castView throws
    // if the view at that id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onClickView'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    viewTab1 = view;
    // Debouncing ignores a click that comes before the previous one has been handled, so a fast
    // double tap cannot start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onClickView'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRecordActivity target = this.target;
    // A second call finds target null and throws, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.tab1 = null;
    target.tab2 = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // The kept view references exist only so these listeners can be removed here.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
