/*
 * Wires CustomerServiceActivity to its layout: the two-argument constructor looks up the views
 * under source, writes them into the activity's fields and sets a debounced click listener; unbind
 * clears the fields and the listener.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

/**
 * Binds the title and the web page, and routes btn_left clicks to onClickView.
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View btnLeftView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // The window's decor view is the search root, so the views must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field from the description string.
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    // Kept only so unbind can remove the listener.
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
    CustomerServiceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches a second call.
    this.target = null;

    target.text_titlename = null;
    target.webView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
