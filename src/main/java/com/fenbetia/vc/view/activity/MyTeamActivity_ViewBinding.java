/*
 * Connects MyTeamActivity's fields to the public_tab views by id. It attaches a single debouncing
 * listener, on btn_left, that forwards clicks to onClick. btn_left is stored twice: cast to Button
 * in the activity's field, and kept here as btnLeftClickView so unbind can remove its listener.
 * unbind nulls the four activity fields and detaches that listener.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.fenbetia.vc.R;

/**
 * Binds the title, back button, tabs and pager of public_tab. Only the back button gets a click
 * listener.
 */
public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Same view as target.btn_left, held separately so unbind can reach it after the activity's
   * field is cleared.
   */
  private View btnLeftClickView;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from the ids: mTextTitleName binds text_titlename and mViewpager binds
    // main_viewpager.
    target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
    // castView throws if the view with the btn_left id is not a Button.
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
    btnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab_gy view in the layout must be an XTabLayout, or the lookup throws.
    target.tab_gy = Utils.findRequiredViewAsType(source, R.id.tab_gy, "field 'tab_gy'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // Single use: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitleName = null;
    target.btn_left = null;
    target.tab_gy = null;
    target.mViewpager = null;

    // Removing the listener breaks its captured reference to the activity.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
  }
}
