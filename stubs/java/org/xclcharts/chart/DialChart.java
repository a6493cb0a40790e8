/*
 * Stand-in for XCL-Charts' DialChart (a chart library that no registry serves). Draws a dial: its labelled tick axes around an arc from the start angle over the
 * total angle, and a pointer at a percentage of that arc.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.axis.RoundAxis;

import java.util.ArrayList;
import java.util.List;

public class DialChart extends XChart {

    /** The dial's pointer. */
    public static class Pointer {

        float length = 1;
        float percentage;
        private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint baseCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void setLength(float length) {
            this.length = length;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public Paint getPointerPaint() {
            return pointerPaint;
        }

        public Paint getBaseCirclePaint() {
            return baseCirclePaint;
        }
    }

    private final Pointer pointer = new Pointer();
    private final List<RoundAxis> axes = new ArrayList<RoundAxis>();
    private float startAngle;
    private float totalAngle = 360;

    public Pointer getPointer() {
        return pointer;
    }

    public void setStartAngle(float angle) {
        startAngle = angle;
    }

    public void setTotalAngle(float angle) {
        totalAngle = angle;
    }

    public void addInnerTicksAxis(float radiusRatio, List<String> labels) {
        axes.add(new RoundAxis(radiusRatio, labels));
    }

    public List<RoundAxis> getPlotAxis() {
        return axes;
    }

    @Override
    protected void draw(Canvas canvas, RectF plot) {
        float cx = plot.centerX();
        float cy = plot.centerY();
        float radius = Math.min(plot.width(), plot.height()) / 2;
        for (RoundAxis axis : axes) {
            float r = radius * axis.radiusRatio;
            if (axis.lineVisible) {
                Paint line = new Paint(axis.getTickMarksPaint());
                line.setStyle(Paint.Style.STROKE);
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), startAngle, totalAngle, false, line);
            }
            int n = axis.labels.size();
            for (int i = 0; i < n; i++) {
                double angle = Math.toRadians(startAngle + (n == 1 ? 0 : totalAngle * i / (n - 1)));
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                canvas.drawLine(x, y, (float) (cx + r * 1.05 * Math.cos(angle)), (float) (cy + r * 1.05 * Math.sin(angle)), axis.getTickMarksPaint());
                canvas.drawText(axis.labels.get(i), x, y, axis.getTickLabelPaint());
            }
        }
        double angle = Math.toRadians(startAngle + totalAngle * pointer.percentage);
        canvas.drawLine(cx, cy, (float) (cx + radius * pointer.length * Math.cos(angle)),
                (float) (cy + radius * pointer.length * Math.sin(angle)), pointer.getPointerPaint());
        canvas.drawCircle(cx, cy, radius * 0.05f, pointer.getBaseCirclePaint());
    }
}
