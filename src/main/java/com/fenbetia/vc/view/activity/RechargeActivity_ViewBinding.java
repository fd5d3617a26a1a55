/*
 * Binds RechargeActivity's view fields to the inflated layout and sends clicks on the left and
 * right title buttons to onClickView. The constructor looks up each required view by id, and
 * ButterKnife's Utils fails if one is missing. unbind clears those fields and removes both
 * listeners, so it can run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.fenbetia.vc.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View btnRightClick;
  private View btnLeftClick;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no root given, views are searched from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tab_gy = Utils.findRequiredViewAsType(source, R.id.tab_gy, "field 'tab_gy'", XTabLayout.class);
    target.mViewPagerMain = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPagerMain'", ViewPager.class);
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    // The right button is both a field and a click target. Its View is kept in btnRightClick so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClickView'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", Button.class);
    btnRightClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, then forwards the click to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClickView'");
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
    btnLeftClick = view;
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
    RechargeActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_gy = null;
    target.mViewPagerMain = null;
    target.text_titlename = null;
    target.btn_right = null;
    target.btn_left = null;

    btnRightClick.setOnClickListener(null);
    btnRightClick = null;
    btnLeftClick.setOnClickListener(null);
    btnLeftClick = null;
  }
}
