// Stand-in for MPAndroidChart's YAxis: a value axis on the left or right of the plot, with evenly spaced labels.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private int labelCount = 6;

    /**
     * Labels are always spread evenly from the lowest to the highest value shown, so force
     * changes nothing here.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }
}
