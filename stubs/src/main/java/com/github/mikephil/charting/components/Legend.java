// Stand-in for MPAndroidChart's Legend: when enabled the chart draws its data set's label under the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
