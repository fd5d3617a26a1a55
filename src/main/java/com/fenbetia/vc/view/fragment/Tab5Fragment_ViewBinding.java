/*
 * Connects Tab5Fragment to its inflated layout. The constructor looks up six views by id and type
 * and assigns them to the fragment's fields. It then finds twelve clickable views, keeps each one
 * in its own field, and sets a DebouncingOnClickListener that forwards the click to onClickView.
 * unbind() reverses this by clearing the fragment's fields and removing the listeners, and it can
 * succeed only once.
 */
package com.fenbetia.vc.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;
import com.fenbetia.vc.weight.CircleImageView;

public class Tab5Fragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind() can clear the fragment's fields. It is set to null by unbind(), which
   * marks the bindings as cleared.
   */
  private Tab5Fragment target;

  /**
   * These twelve view fields are kept only so that unbind() can remove each click listener and
   * drop the reference.
   */
  private View viewUserInfo;

  private View viewRechargeRecord;

  private View viewMyTeam;

  private View viewHelp;

  private View viewLogout;

  private View viewMessage;

  private View viewCopy;

  private View viewAddPay;

  private View viewUpdatePwd;

  private View viewShouyi;

  private View viewBtnCz;

  private View viewTjhy;

  /**
   * Must run on the UI thread with the inflated root as source. Each required lookup throws if the
   * id is absent, or if the view found is not of the requested type. The quoted string names the
   * field or method in that error message.
   */
  @UiThread
  public Tab5Fragment_ViewBinding(final Tab5Fragment target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view before it is copied into its own field.
    View view;
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.head, "field 'circleImageView'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phome, "field 'tv_phone'", TextView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.nikename, "field 'tv_nikename'", TextView.class);
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'tv_yqm'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'tv_parent'", TextView.class);
    // All twelve listeners call the same method, and onClickView tells them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onClickView'");
    viewUserInfo = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the first one has
    // been handled on the main thread. onClickView then applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_record, "method 'onClickView'");
    viewRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team, "method 'onClickView'");
    viewMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClickView'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The logout view is wired like the others. Its confirmation dialog lives entirely in
    // onClickView.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClickView'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClickView'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClickView'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pay, "method 'onClickView'");
    viewAddPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd, "method 'onClickView'");
    viewUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi, "method 'onClickView'");
    viewShouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cz, "method 'onClickView'");
    viewBtnCz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tjhy, "method 'onClickView'");
    viewTjhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Takes the target into a local first and nulls the field before clearing anything. A second
   * call therefore finds null and throws instead of touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Tab5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields stops the fragment from holding views of a destroyed layout. Any
    // use of them afterwards gives a NullPointerException.
    target.circleImageView = null;
    target.tv_phone = null;
    target.tv_nikename = null;
    target.tv_yqm = null;
    target.group = null;
    target.tv_parent = null;

    // Each anonymous listener captures target. Removing the listener and dropping the stored view
    // releases both references.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewRechargeRecord.setOnClickListener(null);
    viewRechargeRecord = null;
    viewMyTeam.setOnClickListener(null);
    viewMyTeam = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewAddPay.setOnClickListener(null);
    viewAddPay = null;
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewShouyi.setOnClickListener(null);
    viewShouyi = null;
    viewBtnCz.setOnClickListener(null);
    viewBtnCz = null;
    viewTjhy.setOnClickListener(null);
    viewTjhy = null;
  }
}
