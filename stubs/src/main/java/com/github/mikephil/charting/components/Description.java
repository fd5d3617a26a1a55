// Stand-in for MPAndroidChart's Description: the chart's caption; no text is ever given it, so it only has its switch.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
