/*
 * Connects NewUserTaskActivity's annotated fields and click handler to its layout using Butter
 * Knife. The constructor looks up every view by id, stores it in the activity's fields, and routes
 * all five clickable views to the single onClick method. unbind reverses this, clearing the
 * activity's fields and the listeners. A binding can be unbound only once.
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

public class NewUserTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding has already been cleared.
   */
  private NewUserTaskActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners later.
   */
  private View btnLeftView;

  private View event1View;

  private View event2View;

  private View event3View;

  private View event4View;

  @UiThread
  public NewUserTaskActivity_ViewBinding(NewUserTaskActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserTaskActivity_ViewBinding(final NewUserTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error message.
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", TextView.class);
    target.certification = Utils.findRequiredViewAsType(source, R.id.certification, "field 'certification'", TextView.class);
    target.elect = Utils.findRequiredViewAsType(source, R.id.elect, "field 'elect'", TextView.class);
    target.advertiser = Utils.findRequiredViewAsType(source, R.id.advertiser, "field 'advertiser'", TextView.class);
    target.company_price = Utils.findRequiredViewAsType(source, R.id.company_price, "field 'company_price'", TextView.class);
    target.im_price = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'im_price'", TextView.class);
    target.certification_price = Utils.findRequiredViewAsType(source, R.id.certification_price, "field 'certification_price'", TextView.class);
    target.elect_price = Utils.findRequiredViewAsType(source, R.id.elect_price, "field 'elect_price'", TextView.class);
    target.advertiser_price = Utils.findRequiredViewAsType(source, R.id.advertiser_price, "field 'advertiser_price'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the one being handled
    // has been posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event1, "method 'onClick'");
    event1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event2, "method 'onClick'");
    event2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event3, "method 'onClick'");
    event3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event4, "method 'onClick'");
    event4View = view;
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
    NewUserTaskActivity target = this.target;
    // A second call to unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the binding from holding views that belong to the old layout.
    target.text_titlename = null;
    target.company = null;
    target.im = null;
    target.certification = null;
    target.elect = null;
    target.advertiser = null;
    target.company_price = null;
    target.im_price = null;
    target.certification_price = null;
    target.elect_price = null;
    target.advertiser_price = null;
    target.info = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    event1View.setOnClickListener(null);
    event1View = null;
    event2View.setOnClickListener(null);
    event2View = null;
    event3View.setOnClickListener(null);
    event3View = null;
    event4View.setOnClickListener(null);
    event4View = null;
  }
}
