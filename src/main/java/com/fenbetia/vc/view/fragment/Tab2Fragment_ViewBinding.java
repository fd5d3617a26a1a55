package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

/**
 * Binds the fragment's views and click handlers. The button views are kept in fields only so
 * unbind can detach their listeners.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  private View view7f0800c9;

  private View view7f0800ba;

  private View view7f0800c4;

  private View view7f0800b7;

  private View view7f080103;

  private View view7f0800bb;

  @UiThread
  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type, so the layout
    // must contain all ten ids bound here.
    target.rv_assets = Utils.findRequiredViewAsType(source, R.id.assets, "field 'rv_assets'", RecyclerView.class);
    target.total_assets = Utils.findRequiredViewAsType(source, R.id.total_assets, "field 'total_assets'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TextView.class);
    target.cny = Utils.findRequiredViewAsType(source, R.id.cny, "field 'cny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_skm, "method 'onClick'");
    view7f0800c9 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. This applies on
    // top of the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hz, "method 'onClick'");
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saoyisao, "method 'onClick'");
    view7f0800c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cz, "method 'onClick'");
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc, "method 'onClick'");
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kjgm, "method 'onClick'");
    view7f0800bb = view;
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
    Tab2Fragment target = this.target;
    // Unbinding works only once. Target is cleared first, so a second call throws instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_assets = null;
    target.total_assets = null;
    target.flow = null;
    target.cny = null;

    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
  }
}
