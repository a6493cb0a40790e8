/*
 * Stand-in for XCL-Charts' ChartView (a chart library that no registry serves). A GraphicalView that names its charts.
 */
package org.xclcharts.view;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.renderer.XChart;

import java.util.List;

public abstract class ChartView extends GraphicalView {

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract List<XChart> bindChart();

    /** The default padding of a bar or line chart: left, top, right, bottom. */
    protected float[] getBarLnDefaultSpadding() {
        return new float[] { 20, 20, 10, 40 };
    }
}
