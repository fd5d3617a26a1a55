/*
 * Connects the Tab2Fragment layout to that fragment's fields and click handler when constructed,
 * and undoes the connection in unbind. The constructor looks up four views into the fragment's
 * fields and gives six clickable views a debouncing listener, each forwarding to
 * Tab2Fragment.onClick. It keeps those six views so unbind can later detach their listeners.
 * unbind may run only once; a second call throws.
 */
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

public class Tab2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already cleared.
   */
  private Tab2Fragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View btnSkmView;

  private View btnHzView;

  private View btnSaoyisaoView;

  private View btnCzView;

  private View descView;

  private View btnKjgmView;

  @UiThread
  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type, naming the
    // field in the message.
    target.rv_assets = Utils.findRequiredViewAsType(source, R.id.assets, "field 'rv_assets'", RecyclerView.class);
    target.total_assets = Utils.findRequiredViewAsType(source, R.id.total_assets, "field 'total_assets'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TextView.class);
    target.cny = Utils.findRequiredViewAsType(source, R.id.cny, "field 'cny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_skm, "method 'onClick'");
    btnSkmView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its shared enabled flag
    // is reset on the main thread; the fragment also runs its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hz, "method 'onClick'");
    btnHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saoyisao, "method 'onClick'");
    btnSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cz, "method 'onClick'");
    btnCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc, "method 'onClick'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kjgm, "method 'onClick'");
    btnKjgmView = view;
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
    // Clearing target before the views are released makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_assets = null;
    target.total_assets = null;
    target.flow = null;
    target.cny = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    btnSkmView.setOnClickListener(null);
    btnSkmView = null;
    btnHzView.setOnClickListener(null);
    btnHzView = null;
    btnSaoyisaoView.setOnClickListener(null);
    btnSaoyisaoView = null;
    btnCzView.setOnClickListener(null);
    btnCzView = null;
    descView.setOnClickListener(null);
    descView = null;
    btnKjgmView.setOnClickListener(null);
    btnKjgmView = null;
  }
}
