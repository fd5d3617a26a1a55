/*
 * Binds UnReceiveActivity's views to its fields and sends clicks on its back button to its
 * onClickView method, then undoes this on unbind. The constructor finds each view by ID under a
 * root view, casts it to the field's type and stores it on the activity. unbind must run at most
 * once: it clears the activity fields and removes the listener so that neither the activity nor
 * its views stay referenced.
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
import com.fenbetia.vc.weight.CircleImageView;

public class UnReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, so a second unbind throws.
   */
  private UnReceiveActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View btnLeftView;

  @UiThread
  public UnReceiveActivity_ViewBinding(UnReceiveActivity target) {
    // The decor view holds the whole content layout, so every ID set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnReceiveActivity_ViewBinding(final UnReceiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view has the wrong type; the description string names the
    // field in that error.
    target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'circleImageView'", CircleImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'tv_pending'", TextView.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    btnLeftView = view;
    // A debouncing listener drops repeat clicks that come while an earlier click is still being
    // handled.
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
    UnReceiveActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitleName = null;
    target.recyclerview = null;
    target.circleImageView = null;
    target.info = null;
    target.tv_pending = null;
    target.tips1 = null;
    target.refreshLayout = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // anonymous class.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
