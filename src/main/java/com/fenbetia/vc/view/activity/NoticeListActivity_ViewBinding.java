/*
 * Connects NoticeListActivity's four annotated view fields to its layout using Butter Knife, and
 * routes btn_left clicks to onClickView. unbind clears those fields and the back button's
 * listener, and it throws if called a second time.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  private View btnLeftView;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Without a source view, lookups search the activity's decor view, which contains the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // The field is named mTextTitleName but is bound to the text_titlename id, so the quoted field
    // name in a lookup error differs from the id.
    target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // Only the back button is clickable here, and it goes through Butter Knife's debouncing
    // listener.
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
    NoticeListActivity target = this.target;
    // target is null only after a previous unbind, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four view fields are cleared, so code that uses them after unbind finds null.
    target.mTextTitleName = null;
    target.recyclerview = null;
    target.img = null;
    target.line1 = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
