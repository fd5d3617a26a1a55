// Stand-in for MPAndroidChart's CandleStickChart: draws the candles of its data with Canvas, the value axes, the entry labels and the legend; a tap selects the nearest candle, tells the listener and shows the marker there. It shows the whole data range, without zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Collections;
import java.util.List;

public class CandleStickChart extends View {
    /**
     * This stub never draws the description, while MPAndroidChart writes an enabled description's
     * text in the chart's lower right corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The plot area, left over by the labels. */
    private final RectF content = new RectF();
    private final float density;
    private final float gap;
    private CandleData data;
    private MarkerView marker;
    private OnChartValueSelectedListener selectedListener;
    private int maxVisibleValueCount = 100;
    /**
     * On by default in this stub; in MPAndroidChart the grid background stays off until it is
     * switched on.
     */
    private boolean drawGridBackground = true;
    private Entry selected;
    private Highlight highlight;
    private float xMin, xMax, yMin, yMax;

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        gap = 4 * density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Each candle's high is written over it while there are fewer entries than this.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * There are no zoom gestures here, so there is nothing for pinch zoom to join.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setData(CandleData data) {
        this.data = data;
        resetTracking();
    }

    /**
     * Drops the selection.
     */
    public void resetTracking() {
        selected = null;
        highlight = null;
    }

    public float getLowestVisibleX() {
        return frame() ? xMin : 0;
    }

    public float getHighestVisibleX() {
        return frame() ? xMax : 0;
    }

    /**
     * The pixel point of an entry, from the pool; give it back with MPPointF.recycleInstance.
     * Both axes show the one scale, so the side makes no difference.
     */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return frame() ? MPPointF.getInstance(px(e.getX()), py(e.getY())) : MPPointF.getInstance(0, 0);
    }

    private List<CandleEntry> entries() {
        return data == null || data.getDataSet() == null
                ? Collections.<CandleEntry>emptyList() : data.getDataSet().getEntries();
    }

    /**
     * Finds the data's ranges and the plot area; false without data.
     */
    private boolean frame() {
        List<CandleEntry> entries = entries();
        if (entries.isEmpty()) {
            return false;
        }
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (CandleEntry e : entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getLow());
            yMax = Math.max(yMax, e.getHigh());
        }
        // Pads the range by 5% on each side, and the labels fall at exact fractions of it, while
        // MPAndroidChart's YAxis pads 10% by default and rounds its labels to even steps.
        float margin = yMax > yMin ? (yMax - yMin) * 0.05f : (yMin == 0 ? 1 : Math.abs(yMin) * 0.1f);
        yMin -= margin;
        yMax += margin;

        float textHeight = textPaint.getFontSpacing();
        float left = gap;
        float right = getWidth() - gap;
        float top = gap + (entries.size() < maxVisibleValueCount ? textHeight : 0);
        float bottom = getHeight() - gap;
        if (axisLeft.isEnabled()) {
            left += labelWidth(axisLeft) + gap;
        }
        if (axisRight.isEnabled()) {
            right -= labelWidth(axisRight) + gap;
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textHeight + gap;
            } else {
                top += textHeight + gap;
            }
        }
        if (legend.isEnabled()) {
            bottom -= textHeight + gap;
        }
        content.set(left, top, right, bottom);
        return true;
    }

    private float yValue(YAxis axis, int i) {
        return yMin + (yMax - yMin) * i / (axis.getLabelCount() - 1);
    }

    private float labelWidth(YAxis axis) {
        float width = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(yValue(axis, i))));
        }
        return width;
    }

    /** The width each entry gets. */
    private float slot() {
        return content.width() / (xMax - xMin + 1);
    }

    private float px(float x) {
        return content.left + (x - xMin + 0.5f) * slot();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!frame()) {
            return;
        }
        CandleDataSet set = data.getDataSet();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        boolean drawValues = set.getEntries().size() < maxVisibleValueCount;
        for (CandleEntry e : set.getEntries()) {
            drawCandle(canvas, set, e, drawValues);
        }
        // Only the label is written here; MPAndroidChart's legend also draws a coloured form
        // before each label.
        if (legend.isEnabled() && set.getLabel() != null) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), content.left, getHeight() - gap - textPaint.descent(), textPaint);
        }
        if (marker != null && selected != null) {
            MPPointF point = getPosition(selected, YAxis.AxisDependency.LEFT);
            marker.refreshContent(selected, highlight);
            marker.draw(canvas, point.x, point.y);
            MPPointF.recycleInstance(point);
        }
    }

    private void axisPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        axisPaint();
        float edge = leftSide ? content.left : content.right;
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? edge - gap : edge + gap;
        float centre = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = yValue(axis, i);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(axis.getFormattedLabel(value), textX, y + centre, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(edge, content.top, edge, content.bottom, paint);
        }
    }

    /**
     * One label an entry, centred under it; where they would crowd, only every n-th.
     */
    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        axisPaint();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? content.bottom : content.top;
        float textY = bottom ? edge + gap - textPaint.ascent() : edge - gap - textPaint.descent();
        textPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (float x = xMin; x <= xMax; x++) {
            widest = Math.max(widest, textPaint.measureText(xAxis.getFormattedLabel(x)));
        }
        int step = Math.max(1, (int) Math.ceil((widest + gap) / slot()));
        for (float x = xMin; x <= xMax; x += step) {
            float cx = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(cx, content.top, cx, content.bottom, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(x), cx, textY, textPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, edge, content.right, edge, paint);
        }
    }

    /**
     * The shadow from low to high, then the body from open to close: rising in the increasing
     * colour, falling in the decreasing one, and an open equal to the close as a neutral bar.
     */
    private void drawCandle(Canvas canvas, CandleDataSet set, CandleEntry e, boolean drawValue) {
        float cx = px(e.getX());
        float half = slot() * 0.4f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getShadowColor());
        paint.setStrokeWidth(set.getShadowWidth() * density);
        canvas.drawLine(cx, py(e.getHigh()), cx, py(e.getLow()), paint);

        paint.setStrokeWidth(density);
        float top = py(Math.max(e.getOpen(), e.getClose()));
        if (e.getClose() > e.getOpen()) {
            paint.setColor(set.getIncreasingColor());
            paint.setStyle(set.getIncreasingPaintStyle());
        } else if (e.getClose() < e.getOpen()) {
            paint.setColor(set.getDecreasingColor());
            paint.setStyle(set.getDecreasingPaintStyle());
        } else {
            paint.setColor(set.getNeutralColor());
            canvas.drawLine(cx - half, top, cx + half, top, paint);
        }
        if (e.getClose() != e.getOpen()) {
            canvas.drawRect(cx - half, top, cx + half, py(Math.min(e.getOpen(), e.getClose())), paint);
        }

        float above = py(e.getHigh()) - gap;
        if (drawValue) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(axisLeft.getFormattedLabel(e.getHigh()), cx, above - textPaint.descent(), textPaint);
            above -= textPaint.getFontSpacing();
        }
        Drawable icon = e.getIcon();
        if (set.isDrawIconsEnabled() && icon != null) {
            int size = (int) (12 * density);
            int left = (int) (cx - size / 2f);
            icon.setBounds(left, (int) above - size, left + size, (int) above);
            icon.draw(canvas);
        }
    }

    /**
     * A tap in the plot selects the nearest candle; a tap elsewhere selects nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            // Tapping the selected candle again selects it again here, whereas MPAndroidChart
            // clears the selection on such a tap.
            select(frame() && content.contains(event.getX(), event.getY()) ? nearest(event.getX()) : null);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private Entry nearest(float touchX) {
        CandleEntry best = null;
        for (CandleEntry e : entries()) {
            if (best == null || Math.abs(px(e.getX()) - touchX) < Math.abs(px(best.getX()) - touchX)) {
                best = e;
            }
        }
        return best;
    }

    private void select(Entry e) {
        selected = e;
        highlight = e == null ? null : new Highlight(e.getX(), e.getY());
        if (selectedListener != null) {
            if (e == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(e, highlight);
            }
        }
        invalidate();
    }
}
