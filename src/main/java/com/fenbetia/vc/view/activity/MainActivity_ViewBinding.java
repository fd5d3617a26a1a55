/*
 * Gives each of the five bottom-bar buttons a debounced listener that calls
 * MainActivity.onClickView, and keeps the buttons so unbind can detach them; no fields of the
 * activity are written.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

/**
 * Routes the five bottom-bar buttons to onClickView. The radio group keeps the pressed one
 * checked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only for unbind.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;
  private View tab5View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks the buttons up under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks rb_tab1; the description names the method for
    // that error.
    view = Utils.findRequiredView(source, R.id.rb_tab1, "method 'onClickView'");
    tab1View = view;
    // Every listener makes the same call; onClickView tells the tabs apart by the id of the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab2, "method 'onClickView'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab3, "method 'onClickView'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab4, "method 'onClickView'");
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab5, "method 'onClickView'");
    tab5View = view;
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
    MainActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners so a second call fails at the check.
    this.target = null;

    // Each listener captures target, so detaching them keeps the buttons from holding the activity
    // after unbind.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    tab5View.setOnClickListener(null);
    tab5View = null;
  }
}
