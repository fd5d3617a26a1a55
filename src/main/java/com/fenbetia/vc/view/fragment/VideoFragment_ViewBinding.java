/*
 * Wires a VideoFragment to its layout. The constructor finds each required view in the inflated
 * source and stores it in the fragment's field. It also hooks the play image and the receive area
 * to the fragment's onClickView through debounced listeners. The binder keeps the fragment and
 * both clickable views so that unbind, called once after construction, can null every field it set
 * and detach both listeners.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;
import com.fenbetia.vc.weight.CustomerVideoView;

/**
 * Binds the video page's views. The play button and the receive area go to onClickView.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the receive area has no field in the
   * fragment.
   */
  private View imgPlayView;
  private View receiveView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the layout lacks the id or the view has another
    // type, so a layout change fails at bind time rather than as a later null field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CustomerVideoView.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.img_hongbao = Utils.findRequiredViewAsType(source, R.id.img_hongbao, "field 'img_hongbao'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The play image is both a field and a click target, so it is found once as a plain view, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'img_play' and method 'onClickView'");
    target.img_play = Utils.castView(view, R.id.img_play, "field 'img_play'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive, "method 'onClickView'");
    receiveView = view;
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
    VideoFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.img_thumb = null;
    target.img_play = null;
    target.img_hongbao = null;
    target.txt_title = null;
    target.typename = null;
    target.price = null;
    target.status = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // classes.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
