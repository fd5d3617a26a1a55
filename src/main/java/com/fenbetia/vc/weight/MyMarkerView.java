/*
 * Fills the chart marker for a highlighted candle from the list it was given. It looks up the row
 * by the entry's x and places the marker above the point.
 */
package com.fenbetia.vc.weight;

import android.content.Context;
import android.widget.TextView;

import com.fenbetia.vc.R;
import com.fenbetia.vc.model.k.KlineVo;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * The popup over a tapped candle: its date, open, close, high and low. An entry's x is its index
 * in the list.
 */
public class MyMarkerView extends MarkerView {
    private final List<KlineVo.KlineInfoVo> list;
    private final TextView tv_date, tv_open, tv_close, tv_high, tv_low;

    public MyMarkerView(Context context, int layoutResource, List<KlineVo.KlineInfoVo> list) {
        super(context, layoutResource);
        this.list = list;
        tv_date = findViewById(R.id.tv_date);
        tv_open = findViewById(R.id.tv_open);
        tv_close = findViewById(R.id.tv_close);
        tv_high = findViewById(R.id.tv_high);
        tv_low = findViewById(R.id.tv_low);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates x, so entries must sit at whole indexes within the list; any other x
        // makes get throw IndexOutOfBoundsException.
        KlineVo.KlineInfoVo vo = list.get((int) e.getX());
        tv_date.setText("日期：" + vo.getDate());
        tv_open.setText("开盘：" + vo.getOpen());
        tv_close.setText("收盘：" + vo.getClose());
        tv_high.setText("最高：" + vo.getHigh());
        tv_low.setText("最低：" + vo.getLower());
        // The base refreshContent measures and lays out the marker, so the texts are set before it
        // and their new width is used.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the candle.
     */
    @Override
    public MPPointF getOffset() {
        // A width of 200 and a height of 120 give (-100, -120), which puts the marker's bottom
        // centre on the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
