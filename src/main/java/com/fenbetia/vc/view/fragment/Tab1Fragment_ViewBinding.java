/*
 * Connects Tab1Fragment to its inflated layout. The constructor looks up views by id and assigns
 * eleven of them to the fragment's fields. It also attaches click listeners to fifteen views, and
 * each listener forwards to onClickView, which switches on the view id. unbind reverses this: it
 * nulls the fragment's fields, removes those listeners and drops its own references, and it may
 * run only once. The constructor must run before the fragment reads any of its view fields, which
 * stay null otherwise.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fenbetia.vc.R;
import com.fenbetia.vc.weight.CircleImageView;
import com.fenbetia.vc.weight.NoScrollGridView;
import com.xj.marqueeview.MarqueeView;

/**
 * Implements Unbinder so these bindings can be released through unbind.
 */
public class Tab1Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private Tab1Fragment target;

  /**
   * Every view that receives a listener is kept here so that unbind can remove its listener after
   * the fragment's fields are cleared.
   */
  private View xinshoufuliView;
  private View redEnvelopeView;
  private View rengouView;
  private View gsjsView;
  private View chongzhiView;
  private View kefuView;
  private View talkView;
  private View btnCloseView;
  private View kkView;
  private View xsjcView;
  private View llDlqView;
  private View kjgmView;
  private View wodeView;
  private View ggtfView;
  private View yayyView;

  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // type, and the quoted text names the field in that error.
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bgaBanner'", BGABanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.mvw1, "field 'marqueeView'", MarqueeView.class);
    target.dividend_rate = Utils.findRequiredViewAsType(source, R.id.dividend_rate, "field 'dividend_rate'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pending'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.xinshoufuli, "field 'xinshoufuli' and method 'onClickView'");
    target.xinshoufuli = Utils.castView(view, R.id.xinshoufuli, "field 'xinshoufuli'", ImageView.class);
    xinshoufuliView = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before its posted re-enable
    // runs on the main thread. Each remaining click goes to onClickView with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_envelope, "field 'red_envelope' and method 'onClickView'");
    target.red_envelope = Utils.castView(view, R.id.red_envelope, "field 'red_envelope'", ImageView.class);
    redEnvelopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_red_envelope = Utils.findRequiredViewAsType(source, R.id.ll_red_envelope, "field 'll_red_envelope'", LinearLayout.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", CircleImageView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", NoScrollGridView.class);
    // Views bound only for clicks are not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.rengou, "method 'onClickView'");
    rengouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gsjs, "method 'onClickView'");
    gsjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClickView'");
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClickView'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk, "method 'onClickView'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickView'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kk, "method 'onClickView'");
    kkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xsjc, "method 'onClickView'");
    xsjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The pending-amount row shares onClickView, which opens nothing until the fragment holds an
    // index result.
    view = Utils.findRequiredView(source, R.id.ll_dlq, "method 'onClickView'");
    llDlqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kjgm, "method 'onClickView'");
    kjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode, "method 'onClickView'");
    wodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ggtf, "method 'onClickView'");
    ggtfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yayy, "method 'onClickView'");
    yayyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab1Fragment target = this.target;
    // A second call fails here with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that reads them, such as
    // indexSuccess, would hit null references on this target.
    target.bgaBanner = null;
    target.marqueeView = null;
    target.dividend_rate = null;
    target.rate = null;
    target.pending = null;
    target.chat = null;
    target.xinshoufuli = null;
    target.red_envelope = null;
    target.ll_red_envelope = null;
    target.tips1 = null;
    target.grid = null;

    // Each listener is removed so the views no longer reference the fragment through the
    // listener's captured target.
    xinshoufuliView.setOnClickListener(null);
    xinshoufuliView = null;
    redEnvelopeView.setOnClickListener(null);
    redEnvelopeView = null;
    rengouView.setOnClickListener(null);
    rengouView = null;
    gsjsView.setOnClickListener(null);
    gsjsView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    kkView.setOnClickListener(null);
    kkView = null;
    xsjcView.setOnClickListener(null);
    xsjcView = null;
    llDlqView.setOnClickListener(null);
    llDlqView = null;
    kjgmView.setOnClickListener(null);
    kjgmView = null;
    wodeView.setOnClickListener(null);
    wodeView = null;
    ggtfView.setOnClickListener(null);
    ggtfView = null;
    yayyView.setOnClickListener(null);
    yayyView = null;
  }
}
