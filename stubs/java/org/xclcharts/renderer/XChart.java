/*
 * Stand-in for XCL-Charts' XChart (a chart library that no registry serves). The base of a chart: the area it draws in (its range less its padding) and its background.
 */
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class XChart {

    protected float width;
    protected float height;
    protected float paddingLeft;
    protected float paddingTop;
    protected float paddingRight;
    protected float paddingBottom;
    private boolean applyBackground;
    private int backgroundColor;

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackground = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** The plot area: the range less the padding. */
    protected RectF plotArea() {
        return new RectF(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
    }

    /** Draws the chart; false while it has no size. */
    public boolean render(Canvas canvas) throws Exception {
        if (width <= 0 || height <= 0) return false;
        if (applyBackground) canvas.drawColor(backgroundColor);
        draw(canvas, plotArea());
        return true;
    }

    protected abstract void draw(Canvas canvas, RectF plot);
}
