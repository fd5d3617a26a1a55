// Stand-in for MPAndroidChart's CandleData: the data a candle chart draws, one data set.
package com.github.mikephil.charting.data;

public class CandleData {
    private final CandleDataSet dataSet;

    public CandleData(CandleDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public CandleDataSet getDataSet() {
        return dataSet;
    }
}
