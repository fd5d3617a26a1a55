/*
 * Binds UpdatePwdShowActivity's title field and sends clicks on the login password, fund password
 * and back views to its onClickView method. The constructor finds the views under the root and
 * attaches debouncing listeners. unbind must run at most once: it clears the title field and
 * removes the three listeners.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class UpdatePwdShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind throw.
   */
  private UpdatePwdShowActivity target;

  /**
   * These three views are kept so unbind can remove their listeners.
   */
  private View loginPwdView;

  private View fundsPwdView;

  private View btnLeftView;

  @UiThread
  public UpdatePwdShowActivity_ViewBinding(UpdatePwdShowActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdShowActivity_ViewBinding(final UpdatePwdShowActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming titleName, if the ID is missing or is not a TextView.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'titleName'", TextView.class);
    // Click-only view with no matching activity field.
    view = Utils.findRequiredView(source, R.id.login_pwd, "method 'onClickView'");
    loginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.funds_pwd, "method 'onClickView'");
    fundsPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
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
    UpdatePwdShowActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;

    // Listeners are removed so the views release the activity.
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    fundsPwdView.setOnClickListener(null);
    fundsPwdView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
