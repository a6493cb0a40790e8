/*
 * Stand-in for XCL-Charts' BarData (a chart library that no registry serves). One series: its values and the colour of each bar.
 */
package org.xclcharts.chart;

import java.util.List;

public class BarData {

    public final String key;
    public final List<Double> values;
    public final List<Integer> colors;
    public final int color;

    public BarData(String key, List<Double> values, List<Integer> colors, int color) {
        this.key = key;
        this.values = values;
        this.colors = colors;
        this.color = color;
    }
}
