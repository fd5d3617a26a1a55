// Stand-in for MPAndroidChart's AxisBase: what an axis draws (labels, grid lines, axis line) and how it words its values.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * The label for a value: the formatter's text, or the number with up to four decimals.
     */
    public String getFormattedLabel(float value) {
        // Without a formatter, up to four decimals show here; MPAndroidChart's default formatter
        // takes its decimals from the label spacing.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this)
                : new DecimalFormat("0.####").format(value);
    }
}
