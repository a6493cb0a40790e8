/*
 * Stand-in for XCL-Charts' RoundAxis (a chart library that no registry serves). The labelled ticks around a dial.
 */
package org.xclcharts.renderer.axis;

import android.graphics.Paint;

import java.util.List;

public class RoundAxis {

    public final float radiusRatio;
    public final List<String> labels;
    public boolean lineVisible = true;
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundAxis(float radiusRatio, List<String> labels) {
        this.radiusRatio = radiusRatio;
        this.labels = labels;
        tickLabelPaint.setTextAlign(Paint.Align.CENTER);
        tickLabelPaint.setTextSize(18);
    }

    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }

    public Paint getTickMarksPaint() {
        return tickMarksPaint;
    }

    public void hideAxisLine() {
        lineVisible = false;
    }

    /** Ticks between labelled ones; every tick is drawn here. */
    public void setDetailModeSteps(int steps) {
    }
}
