/*
 * Stand-in for XCL-Charts' Bar (a chart library that no registry serves). How the bars and their value labels look.
 */
package org.xclcharts.renderer.bar;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class Bar {

    public boolean itemLabelVisible;
    public int itemLabelAnchorOffset;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint itemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Bar() {
        itemLabelPaint.setTextAlign(Paint.Align.CENTER);
        itemLabelPaint.setTextSize(18);
    }

    public void setItemLabelVisible(boolean visible) {
        itemLabelVisible = visible;
    }

    public void setItemLabelAnchorOffset(int offset) {
        itemLabelAnchorOffset = offset;
    }

    public void setBarStyle(XEnum.BarStyle style) {
        barPaint.setStyle(style == XEnum.BarStyle.FILL ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    public Paint getBarPaint() {
        return barPaint;
    }

    public Paint getItemLabelPaint() {
        return itemLabelPaint;
    }
}
