/*
 * Connects AssetDetailActivity's view fields and click handling to a layout. The constructor finds
 * each required view by id in the given root, casts it to the field's type and assigns it on the
 * activity. For each clickable view it adds a DebouncingOnClickListener that forwards to the
 * activity's onClick. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind nulls the fields and detaches each listener, and a
 * second call throws IllegalStateException.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

public class AssetDetailActivity_ViewBinding implements Unbinder {
  private AssetDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, even where the activity
   * also holds it in a field.
   */
  private View btnQhClickView;

  private View llDjClickView;

  private View btnTbClickView;

  private View btnCbClickView;

  private View btnDhClickView;

  private View btnHzClickView;

  private View btnSgClickView;

  private View btnLeftClickView;

  public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetDetailActivity_ViewBinding(final AssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.text_ky = Utils.findRequiredViewAsType(source, R.id.text_ky, "field 'text_ky'", TextView.class);
    target.text_dj = Utils.findRequiredViewAsType(source, R.id.text_dj, "field 'text_dj'", TextView.class);
    target.text_cny = Utils.findRequiredViewAsType(source, R.id.text_cny, "field 'text_cny'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // For a view that is both a field and a click target, the raw view is found once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_qh, "field 'btn_qh' and method 'onClick'");
    target.btn_qh = Utils.castView(view, R.id.btn_qh, "field 'btn_qh'", Button.class);
    btnQhClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled; onClick adds its own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_popo = Utils.findRequiredViewAsType(source, R.id.layout_popo, "field 'layout_popo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dj, "field 'll_dj' and method 'onClick'");
    target.ll_dj = Utils.castView(view, R.id.ll_dj, "field 'll_dj'", LinearLayout.class);
    llDjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tb, "field 'btn_tb' and method 'onClick'");
    target.btn_tb = Utils.castView(view, R.id.btn_tb, "field 'btn_tb'", LinearLayout.class);
    btnTbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb, "field 'btn_cb' and method 'onClick'");
    target.btn_cb = Utils.castView(view, R.id.btn_cb, "field 'btn_cb'", LinearLayout.class);
    btnCbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dh, "field 'btn_dh' and method 'onClick'");
    target.btn_dh = Utils.castView(view, R.id.btn_dh, "field 'btn_dh'", LinearLayout.class);
    btnDhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hz, "field 'btn_hz' and method 'onClick'");
    target.btn_hz = Utils.castView(view, R.id.btn_hz, "field 'btn_hz'", LinearLayout.class);
    btnHzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_dh = Utils.findRequiredViewAsType(source, R.id.txt_dh, "field 'txt_dh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sg, "field 'btn_sg' and method 'onClick'");
    target.btn_sg = Utils.castView(view, R.id.btn_sg, "field 'btn_sg'", LinearLayout.class);
    btnSgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_left is bound only for its click: the activity has no field for it, and unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetDetailActivity target = this.target;
    // this.target is copied to a local and cleared before the fields are nulled, so a second
    // unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_titlename = null;
    target.text_ky = null;
    target.text_dj = null;
    target.text_cny = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.btn_qh = null;
    target.layout_popo = null;
    target.ll_dj = null;
    target.btn_tb = null;
    target.btn_cb = null;
    target.btn_dh = null;
    target.btn_hz = null;
    target.txt_dh = null;
    target.btn_sg = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above and btn_left never had one.
    btnQhClickView.setOnClickListener(null);
    btnQhClickView = null;
    llDjClickView.setOnClickListener(null);
    llDjClickView = null;
    btnTbClickView.setOnClickListener(null);
    btnTbClickView = null;
    btnCbClickView.setOnClickListener(null);
    btnCbClickView = null;
    btnDhClickView.setOnClickListener(null);
    btnDhClickView = null;
    btnHzClickView.setOnClickListener(null);
    btnHzClickView = null;
    btnSgClickView.setOnClickListener(null);
    btnSgClickView = null;
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
  }
}
