/*
 * Shows two charts: a 24-point curve built from random values and a column chart of six fixed
 * monthly entries. Both are drawn with the screen's DisplayMetrics, which onCreate reads before
 * either chart's setData call.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.Month;
import com.mivatix.android.mc10086.beans.PointItem;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.view.ColumnChartsView;
import com.mivatix.android.mc10086.view.CurveChartsView;

import java.util.ArrayList;

public class TrafficDetailsActivity extends CommonActivity
{
    private ColumnChartsView columnChart = null;

    private CurveChartsView curveChart = null;

    // 24小时的最大值
    private final int maxValue = 28;

    /**
     * 创建24小时的走势图
     */
    private void initCurveChart(DisplayMetrics metrics)
    {
        curveChart = (CurveChartsView) this.findViewById(R.id.curve_charts_view);

        ArrayList<PointItem> list = new ArrayList<PointItem>();
        for (int i = 1; i <= 24; i++)
        {
            // Math.random() is below 1, so values run from 0 to 79 and can exceed the maxValue of
            // 28 passed to the chart.
            int rand_value = (int) (Math.random() * 80); // 随机生成一个值
            list.add(new PointItem(rand_value, "2013年2月" + i + "日"));
        }

        // maxValue 28 is passed as the curve's maximum together with the 24 points.
        curveChart.setData(metrics, list, maxValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.activity_trafficdetail);

        // 管理Activity
        MC10086Application.getInstance().addActivity(this);

        setPageName(getResources().getString(R.string.details));

        // 获取屏幕密度
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics from the default display; the same object is passed to both charts.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        initCurveChart(metrics);

        // 历史柱状图
        columnChart = (ColumnChartsView) this.findViewById(R.id.column_charts_view);
        // Entries are added oldest first, and the chart receives them in this order.
        ArrayList<Month> months = new ArrayList<Month>();
        months.add(new Month(15, "2012-10"));
        months.add(new Month(53, "2012-11"));
        months.add(new Month(7, "2012-12"));
        months.add(new Month(25, "2013-1"));
        months.add(new Month(63, "2013-2"));
        months.add(new Month(32, "2013-3"));

        columnChart.setData(metrics, months);
    }
}
