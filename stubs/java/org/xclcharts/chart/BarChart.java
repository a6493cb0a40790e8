/*
 * Stand-in for XCL-Charts' BarChart (a chart library that no registry serves). Draws the value axis's labelled ticks, one group of bars per category
 * (each bar as tall as its value within the axis range, with its value above it) and the category
 * labels.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.XYAxis;
import org.xclcharts.renderer.bar.Bar;
import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends XChart {

    private final XYAxis dataAxis = new XYAxis();
    private final XYAxis categoryAxis = new XYAxis();
    private final Bar bar = new Bar();
    private final PlotLegend legend = new PlotLegend();
    private List<String> categories = new ArrayList<String>();
    private List<BarData> dataSource = new ArrayList<BarData>();
    private IFormatterDoubleCallBack itemLabelFormatter;

    public XYAxis getDataAxis() {
        return dataAxis;
    }

    public XYAxis getCategoryAxis() {
        return categoryAxis;
    }

    public Bar getBar() {
        return bar;
    }

    public PlotLegend getPlotLegend() {
        return legend;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDataSource(List<BarData> dataSource) {
        this.dataSource = dataSource;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        itemLabelFormatter = formatter;
    }

    /** The bars stand between the category ticks either way. */
    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
    }

    /** The chart does not follow drags. */
    public void disablePanMode() {
    }

    @Override
    protected void draw(Canvas canvas, RectF plot) {
        double range = dataAxis.max - dataAxis.min;
        if (range <= 0) return;
        if (dataAxis.lineVisible) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, dataAxis.getAxisPaint());
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, categoryAxis.getAxisPaint());
        Paint tickPaint = dataAxis.getTickLabelPaint();
        for (double v = dataAxis.min; dataAxis.steps > 0 && v <= dataAxis.max; v += dataAxis.steps) {
            float y = (float) (plot.bottom - (v - dataAxis.min) / range * plot.height());
            canvas.drawLine(plot.left - 5, y, plot.left, y, dataAxis.getTickMarksPaint());
            canvas.drawText(dataAxis.label(Double.toString(v)), plot.left * 0.1f, y, tickPaint);
        }
        int n = categories == null ? 0 : categories.size();
        if (n == 0) return;
        float slot = plot.width() / n;
        int series = Math.max(1, dataSource.size());
        float barWidth = slot * 0.6f / series;
        for (int i = 0; i < n; i++) {
            float left = plot.left + slot * i + slot * 0.2f;
            canvas.drawText(categoryAxis.label(categories.get(i)), plot.left + slot * i + slot / 2,
                    plot.bottom + categoryAxis.tickLabelMargin + categoryAxis.getTickLabelPaint().getTextSize(),
                    centred(categoryAxis.getTickLabelPaint()));
            for (int s = 0; s < dataSource.size(); s++) {
                BarData data = dataSource.get(s);
                if (data.values == null || i >= data.values.size() || data.values.get(i) == null) continue;
                double value = data.values.get(i);
                float top = (float) (plot.bottom - (Math.min(value, dataAxis.max) - dataAxis.min) / range * plot.height());
                Paint paint = new Paint(bar.getBarPaint());
                paint.setColor(data.colors != null && i < data.colors.size() ? data.colors.get(i) : data.color);
                float x = left + barWidth * s;
                canvas.drawRect(x, Math.min(top, plot.bottom), x + barWidth, plot.bottom, paint);
                if (bar.itemLabelVisible) {
                    String label = itemLabelFormatter == null ? Double.toString(value) : itemLabelFormatter.doubleFormatter(value);
                    canvas.drawText(label, x + barWidth / 2, top - bar.itemLabelAnchorOffset, bar.getItemLabelPaint());
                }
            }
        }
    }

    private static Paint centred(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }
}
