/*
 * Connects ZoomActivity's title and image fields to its layout, and sends debounced back-button
 * clicks to click. unbind clears the fields and the listener, and refuses a second call.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.fenbetia.vc.R;

public class ZoomActivity_ViewBinding implements Unbinder {
  private ZoomActivity target;

  private View btnLeftClickView;

  public ZoomActivity_ViewBinding(ZoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoomActivity_ViewBinding(final ZoomActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
    // The field name differs from the id: R.id.img is stored in photoView, and the cast fails if
    // the view is not a PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'photoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZoomActivity target = this.target;
    // Clearing target before the rest means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitleName = null;
    target.photoView = null;

    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
  }
}
