/*
 * Shows a candlestick chart of price data loaded through the K-line presenter, with text fields
 * for today's price, yesterday's price, the rate, and the last entry's high and low. initView
 * styles the chart and asks the presenter for data. The presenter answers through kLineSuccess,
 * which stores the entry list, fills the texts, attaches a marker and builds one candle per entry.
 * The stored list and the chart share one index: the candle at x = i comes from element i, which
 * is how the x-axis formatter finds a label for each position.
 */
package com.fenbetia.vc.view.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.k.KlineVo;
import com.fenbetia.vc.presenter.KLineContacts;
import com.fenbetia.vc.presenter.KLinePtr;
import com.fenbetia.vc.weight.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class AnotherBarActivity extends BaseActivity<KLineContacts.KLinePtr> implements KLineContacts.KLineUI{

    Button btn_left;
    TextView text_titlename;
    TextView text_g;
    TextView text_d;
    TextView text_24;
    TextView textjg;

    TextView text_bfb;
    TextView text_ydy;

    CandleStickChart chart;
    /**
     * Only read by the selection listener, which logs it.
     */
    private final RectF onValueSelectedRectF = new RectF();//选中逻辑

    /**
     * Entry list from the latest response. It is empty until kLineSuccess replaces it, and it is
     * indexed by the chart's x values.
     */
    List<KlineVo.KlineInfoVo> vo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barchart);
        initView();
    }

    private void initView() {
        // The request goes out before the chart is styled; the result arrives later through
        // kLineSuccess.
        getPresenter().kLine();
        text_titlename.setText(getString(R.string.liuliangbi));
        btn_left.setVisibility(View.VISIBLE);

        btn_left.setOnClickListener(v -> {
            finish();
        });

        chart.setBackgroundColor(getResources().getColor(R.color.white));
        chart.getDescription().setEnabled(false);
        // In MPAndroidChart, value labels are drawn only while fewer than this many entries are
        // visible.
        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;

                RectF bounds = onValueSelectedRectF;
                // getPosition hands out a pooled point, so it is returned with recycleInstance
                // once logged and must not be used after that.
                MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);

                Log.i("bounds", bounds.toString());
                Log.i("position", position.toString());

                Log.i("x-index",
                        "low: " + chart.getLowestVisibleX() + ", high: "
                                + chart.getHighestVisibleX());

                MPPointF.recycleInstance(position);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is a candle's x, which is its index in vo, so (int) value picks
                // that entry; for value 3.0 the label comes from vo.get(3). substring(5,10) keeps
                // indexes 5 through 9 of the date, so the date needs at least ten characters.
                if (vo.get((int) value) != null){
                    return vo.get((int) value).getDate().substring(5,10);
                }else{
                    return "";
                }
            }
        };
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = chart.getAxisLeft();
        // Asks for about seven labels; false lets the library adjust the count instead of forcing
        // exactly seven.
        leftAxis.setLabelCount(7, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    @Override
    public KLineContacts.KLinePtr onBindPresenter() {
        return new KLinePtr(this);
    }

    @Override
    public void kLineSuccess(KlineVo vo) {
        // Here vo is the response and this.vo is the stored list. The axis formatter reads
        // this.vo, so it is set before the chart is redrawn.
        this.vo = vo.getData().getData();
        textjg.setText(getString(R.string.jinrijiage)+"："+vo.getData().getNow_price()+"≈￥"+vo.getData().getNow_cny());
        text_ydy.setText(getString(R.string.zuorijiage)+"："+vo.getData().getY_colse());
        text_bfb.setText("今日涨幅："+vo.getData().getRate()+"%");
        // High and low show the last element, when the list has one.
        if (vo.getData().getData().size() > 0) {
            text_g.setText(vo.getData().getData().get(vo.getData().getData().size()-1).getHigh());
            text_d.setText(vo.getData().getData().get(vo.getData().getData().size()-1).getLower());
        }

        // The marker gets its own list holding the same elements, so a later reassignment of
        // this.vo does not change what the marker reads.
        List<KlineVo.KlineInfoVo> vos = new ArrayList<>();
        for (int i = 0; i < this.vo.size(); i++) {
            vos.add(this.vo.get(i));
        }
        MyMarkerView mv = new MyMarkerView(AnotherBarActivity.this, R.layout.custom_marker_view,vos);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        // A rate text with a minus sign, such as "-1.5", colors the three price texts with
        // color_11, the same color as falling candles; any other text uses color_04.
        if(vo.getData().getRate().contains("-")){
            textjg.setTextColor(getResources().getColor(R.color.color_11));
            text_bfb.setTextColor(getResources().getColor(R.color.color_11));
            text_ydy.setTextColor(getResources().getColor(R.color.color_11));
        }else{
            textjg.setTextColor(getResources().getColor(R.color.color_04));
            text_bfb.setTextColor(getResources().getColor(R.color.color_04));
            text_ydy.setTextColor(getResources().getColor(R.color.color_04));
        }

        // Clears the chart's touch tracking before new data replaces the old.
        chart.resetTracking();

        ArrayList<CandleEntry> values1 = new ArrayList<>();
        for (int i = 0; i < vo.getData().getData().size(); i++) {

            // Each field is a string parsed with Float.valueOf, so an entry that is not a number
            // throws NumberFormatException and stops the build.
            float max = Float.valueOf(vo.getData().getData().get(i).getHigh());
            float min = Float.valueOf(vo.getData().getData().get(i).getLower());
            float open = Float.valueOf(vo.getData().getData().get(i).getOpen());
            float close = Float.valueOf(vo.getData().getData().get(i).getClose());

            // x is the list index i, which the axis formatter and the marker rely on. The icon is
            // attached but not drawn, because of setDrawIcons(false).
            values1.add(new CandleEntry(i, max, min, open, close, getResources()
                    .getDrawable(R.mipmap.ic_launcher)));
        }
        CandleDataSet set1 = new CandleDataSet(values1, "Data Set");
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setShadowColor(Color.DKGRAY);
        set1.setShadowWidth(0.7f);
        set1.setDecreasingColor(getResources().getColor(R.color.color_11));
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        // Candles that close above the open fill red, those that close below use color_11, and
        // equal ones are drawn red as neutral.
        set1.setIncreasingColor(Color.RED);
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.RED);
        CandleData data = new CandleData(set1);
        chart.setData(data);
        // Forces a redraw with the new data set.
        chart.invalidate();
    }
}
