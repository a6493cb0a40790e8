/*
 * Stand-in for XCL-Charts' XYAxis (a chart library that no registry serves). An axis's range, steps, labels and paints.
 */
package org.xclcharts.renderer.axis;

import android.graphics.Paint;

import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

public class XYAxis {

    public double max = 100;
    public double min;
    public double steps = 10;
    public int tickLabelMargin;
    public boolean lineVisible = true;
    private IFormatterTextCallBack labelFormatter;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XYAxis() {
        tickLabelPaint.setTextSize(18);
    }

    public void setAxisMax(double max) {
        this.max = max;
    }

    public void setAxisMin(double min) {
        this.min = min;
    }

    public void setAxisSteps(double steps) {
        this.steps = steps;
    }

    /** Ticks between labelled ones; every tick is labelled here. */
    public void setDetailModeSteps(int steps) {
    }

    public void setAxisLineStyle(XEnum.AxisLineStyle style) {
        lineVisible = style != XEnum.AxisLineStyle.NONE;
    }

    public void setHorizontalTickAlign(Paint.Align align) {
        tickLabelPaint.setTextAlign(align);
    }

    public void setTickLabelMargin(int margin) {
        tickLabelMargin = margin;
    }

    public void setLabelFormatter(IFormatterTextCallBack formatter) {
        labelFormatter = formatter;
    }

    /** The text of a tick, through the formatter. */
    public String label(String value) {
        return labelFormatter == null ? value : labelFormatter.textFormatter(value);
    }

    public Paint getAxisPaint() {
        return axisPaint;
    }

    public Paint getTickMarksPaint() {
        return tickMarksPaint;
    }

    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }
}
