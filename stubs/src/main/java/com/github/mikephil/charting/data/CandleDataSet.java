// Stand-in for MPAndroidChart's CandleDataSet: the candles with their label, colours and paint styles.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the candles, their label and the drawing settings; setters only store values and getters
 * return them.
 */
public class CandleDataSet {
    private final List<CandleEntry> entries;
    private final String label;
    private boolean drawIcons = true;
    /**
     * Colours start as fixed colours here, while the library's data set starts them at
     * ColorTemplate.COLOR_SKIP.
     */
    private int shadowColor = Color.BLACK;
    private float shadowWidth = 1f;
    private int increasingColor = Color.GREEN;
    private int decreasingColor = Color.RED;
    private int neutralColor = Color.GRAY;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<CandleEntry>() : entries;
        this.label = label;
    }

    public List<CandleEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    /**
     * Both axes show the one scale of the chart's one data set, so the side changes nothing.
     */
    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    /** In dp. */
    public void setShadowWidth(float shadowWidth) {
        // Kept in dp as given, while the library converts the width to pixels.
        this.shadowWidth = shadowWidth;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setIncreasingColor(int increasingColor) {
        this.increasingColor = increasingColor;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setDecreasingColor(int decreasingColor) {
        this.decreasingColor = decreasingColor;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setNeutralColor(int neutralColor) {
        this.neutralColor = neutralColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setIncreasingPaintStyle(Paint.Style increasingPaintStyle) {
        this.increasingPaintStyle = increasingPaintStyle;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style decreasingPaintStyle) {
        this.decreasingPaintStyle = decreasingPaintStyle;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }
}
