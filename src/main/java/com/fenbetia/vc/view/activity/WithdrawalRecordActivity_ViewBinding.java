/*
 * Connects WithdrawalRecordActivity to activity_recharge_record. The constructor looks up, by id,
 * the title, the txt, txt3 and status headers, the RecyclerView and the TwinklingRefreshLayout,
 * and stores them in the activity's fields. It also attaches a debouncing listener to btn_left
 * that forwards clicks to onClickView. Every lookup must succeed, or the constructor throws before
 * initView can use the fields. unbind clears the six fields, detaches the listener, and throws if
 * called a second time.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

/**
 * Binds the record screen's title, column headers, list and refresh layout, and routes btn_left
 * clicks to onClickView.
 */
public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  /**
   * Kept only for unbind, since the activity has no field for the back button.
   */
  private View btnLeftClick;

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The view with this id must be a RecyclerView, or the lookup throws.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    btnLeftClick = view;
    // Debouncing stops a quick double tap from calling onClickView twice.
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
    WithdrawalRecordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.txt = null;
    target.txt3 = null;
    target.status = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Detached so the listener no longer refers to the activity.
    btnLeftClick.setOnClickListener(null);
    btnLeftClick = null;
  }
}
