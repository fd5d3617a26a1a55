/*
 * Connects MyInvitationActivity to its layout. The constructor looks up the four display views by
 * id and casts them into the activity's fields. It then gives btn_left, copy and btn_save each a
 * debouncing listener that passes the clicked view to target.onClick. unbind undoes this, nulling
 * the fields and removing the three listeners, and may run only once. A missing id or a view of
 * the wrong type makes the constructor throw, because only required-view lookups are used.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

/**
 * Binds the code, link and QR views. Back, copy and save all go to onClick, which tells them
 * apart by id.
 */
public class MyInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, the binding counts as used.
   */
  private MyInvitationActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View btnLeftView;
  private View copyView;
  private View btnSaveView;

  @UiThread
  public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationActivity_ViewBinding(final MyInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
    target.invite_link = Utils.findRequiredViewAsType(source, R.id.invite_link, "field 'invite_link'", TextView.class);
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    // The activity has no field for the back button; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    MyInvitationActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.text_titlename = null;
    target.invite_code = null;
    target.invite_link = null;
    target.img_qrcode = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener captured.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
