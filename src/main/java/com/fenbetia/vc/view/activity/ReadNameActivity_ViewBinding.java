/*
 * Connects ReadNameActivity to its layout by assigning the image, name, ID number, submit and tips
 * views to the activity's fields. Clicks on the image, the submit button and the back button are
 * sent to onClick. Each lookup throws if its id is missing or the view has the wrong type. unbind
 * clears the fields and listeners and may run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class ReadNameActivity_ViewBinding implements Unbinder {
  private ReadNameActivity target;

  private View imageView;

  private View commintView;

  private View btnLeftView;

  @UiThread
  public ReadNameActivity_ViewBinding(ReadNameActivity target) {
    // Searches from the decor view, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadNameActivity_ViewBinding(final ReadNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    // Clicks pass through a debouncing listener, so a quick double tap on the image or the submit
    // button is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commint, "field 'commint' and method 'onClick'");
    target.commint = Utils.castView(view, R.id.commint, "field 'commint'", TextView.class);
    commintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The back button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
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
    ReadNameActivity target = this.target;
    // Nulling target first makes any later call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.idcard = null;
    target.commint = null;
    target.tips = null;

    // The listeners are removed so these views stop holding the anonymous classes that reference
    // the activity.
    imageView.setOnClickListener(null);
    imageView = null;
    commintView.setOnClickListener(null);
    commintView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
