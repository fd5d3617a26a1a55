/*
 * Generated view binding for Tab4Fragment. The constructor finds each view by id in the inflated
 * layout, assigns the typed ones to the fragment's fields and attaches debouncing click listeners
 * that forward to the fragment's onClick. Clicks from tab_1, tab_2, buy, jilu, btn_qr, cancel and
 * kk are forwarded this way. The jilu, btn_qr, cancel and kk views get only a listener, with no
 * fragment field. unbind nulls the fragment's fields and detaches all seven listeners, and it can
 * run only once per instance.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind is detected and rejected.
   */
  private Tab4Fragment target;

  /**
   * The seven views stored here exist only so unbind can remove their listeners. Four of them,
   * jilu, btn_qr, cancel and kk, are held nowhere else.
   */
  private View tab1View;

  private View tab2View;

  private View buyView;

  private View jiluView;

  private View btnQrView;

  private View cancelView;

  private View kkView;

  @UiThread
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    View view;
    // tab_1 is both stored in tab1 and made clickable, so the untyped View is fetched first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onClick'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    tab1View = view;
    // Each listener filters rapid repeat clicks and captures target. The fragment then also
    // applies its own fast-click check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onClick'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    // The layout id here is balance, while the fragment field is tv_balance.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tv_balance'", TextView.class);
    target.edit_je = Utils.findRequiredViewAsType(source, R.id.edit_je, "field 'edit_je'", EditText.class);
    target.sjzf = Utils.findRequiredViewAsType(source, R.id.sjzf, "field 'sjzf'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", ImageView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, so the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.jilu, "method 'onClick'");
    jiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr, "method 'onClick'");
    btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kk, "method 'onClick'");
    kkView = view;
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
    Tab4Fragment target = this.target;
    // A second unbind fails here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tab1 = null;
    target.tab2 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.tv_balance = null;
    target.edit_je = null;
    target.sjzf = null;
    target.price = null;
    target.order_no = null;
    target.buy = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // classes.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    buyView.setOnClickListener(null);
    buyView = null;
    jiluView.setOnClickListener(null);
    jiluView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    kkView.setOnClickListener(null);
    kkView = null;
  }
}
