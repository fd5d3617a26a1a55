/*
 * Binds UrlVideoActivity's videoView field and sends clicks on the close button to its onClick
 * method. The constructor finds both views under the root and keeps the button so unbind can
 * remove its listener. unbind must run at most once and clears both references.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class UrlVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind throw.
   */
  private UrlVideoActivity target;

  private View btnCloseView;

  @UiThread
  public UrlVideoActivity_ViewBinding(UrlVideoActivity target) {
    // Uses the decor view, so the lookups need the content layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlVideoActivity_ViewBinding(final UrlVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming videoView, if the ID is missing or is not a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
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
    UrlVideoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    // Removing the listener keeps the button from holding the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
