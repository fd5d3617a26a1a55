// Stand-in for MPAndroidChart's CandleEntry: one candle (high, low, open, close) with an optional icon; its y is the middle of high and low.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class CandleEntry extends Entry {
    /**
     * Final here, unlike MPAndroidChart, where a CandleEntry's high, low, open and close have
     * setters.
     */
    private final float high;
    private final float low;
    private final float open;
    private final float close;
    private final Drawable icon;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close, Drawable icon) {
        super(x, (shadowH + shadowL) / 2f);
        this.high = shadowH;
        this.low = shadowL;
        this.open = open;
        this.close = close;
        this.icon = icon;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }

    public Drawable getIcon() {
        return icon;
    }
}
