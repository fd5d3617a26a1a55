/*
 * Wires QuickBuyActivity's view fields and click handling through ButterKnife. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it to the activity.
 * For the six clickable views it also installs a debouncing listener that forwards to onClickView.
 * unbind reverses all of this, nulling the fields and listeners, and refuses to run a second time.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class QuickBuyActivity_ViewBinding implements Unbinder {
  private QuickBuyActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * are nulled.
   */
  private View viewBtnRight;

  private View viewTab1;

  private View viewTab2;

  private View viewInfo2;

  private View viewBtnLeft;

  private View viewTijiao;

  /**
   * Binds against the activity's window decor view, so the content view must already be set for
   * the ids to be found.
   */
  public QuickBuyActivity_ViewBinding(QuickBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickBuyActivity_ViewBinding(final QuickBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    // btn_right needs both a field and a click handler, so the view is fetched once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClickView'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", ImageButton.class);
    viewBtnRight = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, which drops rapid repeat taps. Every handler here forwards to
    // onClickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.cny = Utils.findRequiredViewAsType(source, R.id.cny, "field 'cny'", TextView.class);
    target.sjzf = Utils.findRequiredViewAsType(source, R.id.sjzf, "field 'sjzf'", TextView.class);
    target.edit_je = Utils.findRequiredViewAsType(source, R.id.edit_je, "field 'edit_je'", EditText.class);
    target.sxf = Utils.findRequiredViewAsType(source, R.id.sxf, "field 'sxf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onClickView'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onClickView'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info2, "field 'info2' and method 'onClickView'");
    target.info2 = Utils.castView(view, R.id.info2, "field 'info2'", TextView.class);
    viewInfo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.info3 = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3'", TextView.class);
    target.titleinfo = Utils.findRequiredViewAsType(source, R.id.titleinfo, "field 'titleinfo'", TextView.class);
    // btn_left and tijiao have no field in the activity, so only the view is looked up and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onClickView'");
    viewTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickBuyActivity target = this.target;
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.btn_right = null;
    target.line3 = null;
    target.line1 = null;
    target.line4 = null;
    target.price = null;
    target.cny = null;
    target.sjzf = null;
    target.edit_je = null;
    target.sxf = null;
    target.tab1 = null;
    target.tab2 = null;
    target.title = null;
    target.info2 = null;
    target.info = null;
    target.info3 = null;
    target.titleinfo = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbind.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewInfo2.setOnClickListener(null);
    viewInfo2 = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
  }
}
