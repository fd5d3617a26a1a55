/*
 * Binds the record screen's title, column texts, list and refresh layout by id, and sends clicks
 * on the back button to onClickView. The back button's view is kept so that unbind can clear its
 * listener after nulling the fields. Every lookup is required, so a missing id or a view of the
 * wrong type throws while binding.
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

public class ApplyForPurchaseRecordActivity_ViewBinding implements Unbinder {
  private ApplyForPurchaseRecordActivity target;

  private View viewBtnLeft;

  public ApplyForPurchaseRecordActivity_ViewBinding(ApplyForPurchaseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForPurchaseRecordActivity_ViewBinding(final ApplyForPurchaseRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // btn_left has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    viewBtnLeft = view;
    // The debouncing listener drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForPurchaseRecordActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.txt = null;
    target.status = null;
    target.txt2 = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Clearing the listener releases the anonymous listener, which holds the target.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
