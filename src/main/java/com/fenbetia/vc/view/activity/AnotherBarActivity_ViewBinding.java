/*
 * Looks up the views of AnotherBarActivity by id, stores them in its package-visible fields, and
 * clears those fields again on unbind. Every lookup is required, so a missing id or a view of
 * another type makes the constructor throw with the field named in the message.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.fenbetia.vc.R;

public class AnotherBarActivity_ViewBinding implements Unbinder {
  private AnotherBarActivity target;

  public AnotherBarActivity_ViewBinding(AnotherBarActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AnotherBarActivity_ViewBinding(AnotherBarActivity target, View source) {
    this.target = target;

    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
    target.text_g = Utils.findRequiredViewAsType(source, R.id.text_g, "field 'text_g'", TextView.class);
    target.text_d = Utils.findRequiredViewAsType(source, R.id.text_d, "field 'text_d'", TextView.class);
    target.text_24 = Utils.findRequiredViewAsType(source, R.id.text_24, "field 'text_24'", TextView.class);
    target.textjg = Utils.findRequiredViewAsType(source, R.id.textjg, "field 'textjg'", TextView.class);
    target.text_bfb = Utils.findRequiredViewAsType(source, R.id.text_bfb, "field 'text_bfb'", TextView.class);
    target.text_ydy = Utils.findRequiredViewAsType(source, R.id.text_ydy, "field 'text_ydy'", TextView.class);
    // The chart field is bound to the view with id chart1.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CandleStickChart.class);
  }

  @Override
  public void unbind() {
    AnotherBarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.btn_left = null;
    target.text_titlename = null;
    target.text_g = null;
    target.text_d = null;
    target.text_24 = null;
    target.textjg = null;
    target.text_bfb = null;
    target.text_ydy = null;
    target.chart = null;
  }
}
