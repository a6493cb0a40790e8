/*
 * Draws a bar chart inside an XCLCharts ChartView. The constructor builds the BarChart and applies
 * all of its styling once. Callers then supply category labels, bar values with per-bar colors,
 * and the data-axis scale. The styling depends on the screen width, read through the static con,
 * which must hold an Activity. onSizeChanged passes the view size to the chart, render draws it,
 * and bindChart hands the same BarChart to the base class.
 */
package com.lanviza.lib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.view.lib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.view.ChartView;

public class RectChartView extends ChartView {
	BarChart barChart = null;
	List<String> labelList = null;
	BarData barData = null;
	List<BarData> dataSeries = null;
	
	List<Double> rectValueData = null;
	List<Integer> rectColorData = null;
	/**
	 * Static and reassigned by both newInstance and the constructor, so it holds the most recently
	 * used Context across all instances; setTexFont casts it to Activity.
	 */
	static Context con;  
	
	private RectChartView(Context context) {
		super(context);
		// Must be set before initView runs, because setTexFont reads con while styling.
		con = context; 
		initView();
	}

	public static RectChartView newInstance(Context context) {
		con = context;
		return new RectChartView(context);
	}

	private void initView() {
		barChart = new BarChart();
		// Holds every series added so far; nothing in this class clears it.
		dataSeries = new LinkedList<BarData>();
		initChartRender();//初始化画柱状图所需要的渲染器
	}
	
	public void setChartLabele(LinkedList<String> labelList){
		this.labelList = labelList;
		barChart.setCategories(this.labelList);
	}
	
	/**
	 * 设置柱状图文字的值和颜色
	 */
	public void setChartValueAndColorData(LinkedList<Double> valueData, List<Integer> colorData){
		rectValueData = valueData;
		rectColorData = colorData;
		if((rectValueData != null) && (rectColorData != null)){
			// Values and colors go into one series with an empty key and red as the fallback
			// color. Each call appends another series instead of replacing the last one, so a
			// second call adds a second set of bars. If either list is null nothing is appended,
			// but the existing list is still set as the data source.
			BarData bd = new BarData("",rectValueData, rectColorData, Color.RED);
			dataSeries.add(bd);
		}
		barChart.setDataSource(dataSeries);
	}
	
	/**
	 * The axis top is aixsMax * axisStep, computed in int, and aixsMax is the tick spacing:
	 * BillFragment passes its step first and the tick count 4 second, so 50 and 4 give ticks
	 * every 50 from 0 to 200.
	 */
	public void setDataAxisValue(int aixsMax, int axisStep){
		barChart.getDataAxis().setAxisMax(aixsMax*axisStep); 
		barChart.getDataAxis().setAxisMin(0d);
		barChart.getDataAxis().setAxisSteps(aixsMax);
		barChart.getDataAxis().setDetailModeSteps(1);
	}
	
	/**
	 * 渲染器
	 */
	private void initChartRender(){
		Paint linePaint;
		
		getBarLnDefaultSpadding();

		barChart.getDataAxis().setAxisLineStyle(XEnum.AxisLineStyle.NONE);//设置纵轴线样式
		// These defaults of 0 to 200 in steps of 50 stay in effect until setDataAxisValue replaces
		// them.
		barChart.getDataAxis().setAxisMax(200.0d);
		barChart.getDataAxis().setAxisMin(0.0d);
		barChart.getDataAxis().setAxisSteps(50.0d);
		linePaint = barChart.getDataAxis().getAxisPaint();
		linePaint.setColor(Color.BLACK);
		linePaint.setStrokeWidth(1f);
		
		// Alpha 0 makes the tick marks invisible while the tick labels still show.
		barChart.getDataAxis().getTickMarksPaint().setAlpha(0);
		barChart.getDataAxis().setHorizontalTickAlign(Paint.Align.LEFT);
		barChart.getDataAxis().setTickLabelMargin(-10);//设置 DataAxis 刻度值与轴之间的距离
		barChart.getDataAxis().getTickLabelPaint().setColor(this.getResources().getColor(R.color.text_color_yahei));
		
		barChart.getCategoryAxis().setAxisLineStyle(XEnum.AxisLineStyle.NONE);
		barChart.getCategoryAxis().setHorizontalTickAlign(Paint.Align.LEFT); //设置 CategoryAxis  标签的对齐方式
		linePaint = barChart.getCategoryAxis().getAxisPaint();
		linePaint.setColor(this.getResources().getColor(R.color.text_color_black));
		linePaint.setStrokeWidth(1f);
		barChart.getCategoryAxis().getTickMarksPaint().setAlpha(0);
		barChart.getCategoryAxis().getTickLabelPaint().setColor(this.getResources().getColor(R.color.text_color_yahei));
		barChart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack(){
			@Override
			public String textFormatter(String argValue) {
				// Category labels are shown exactly as given.
				return argValue;
			}
		});
		//设置 DataAxis 刻度值的显示格式(自定义处理刻度值部分的内容)
		barChart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
			@Override
			public String textFormatter(String value) {
				// The tick text must parse as a number, otherwise parseDouble throws
				// NumberFormatException; the parsed value is then re-rendered with an empty
				// DecimalFormat pattern.
				Double d =  Double.parseDouble(value);
				DecimalFormat df=new DecimalFormat(""); 
				return df.format(d).toString();
			}
		});

		//隐藏图例
        barChart.getPlotLegend().hide();	
        barChart.disablePanMode(); //禁止用户从左向右拔拉图表
        
        barChart.getBar().setItemLabelVisible(true);//设置是否显示柱形的顶部值标签信息
        barChart.getBar().getItemLabelPaint().setColor(this.getResources().getColor(R.color.text_color_black));
        barChart.getBar().setBarStyle(XEnum.BarStyle.FILL);//设置柱的风格样式（填充／空心）
        barChart.getBar().getBarPaint().setTextSize(16.5f);
		barChart.setItemLabelFormatter(new IFormatterDoubleCallBack(){
			@Override
			public String doubleFormatter(Double value) {
				DecimalFormat df=new DecimalFormat(""); 
		        String label=df.format(value).toString();
		        // Every value from 0 up to below 1 gets a "0" prefix.
		        if(value>=0 && value<1){
		            label = "0" + df.format(value).toString();
		        }
		        return label;
			}
		});
		barChart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);
		// Runs last so its width-dependent sizes and strokes override the values set above; for
		// example, the 1f axis strokes become 2f on wide screens.
		setTexFont();
	}
	
	private void setTexFont(){
		// Throws ClassCastException if con is not an Activity. The width bands are up to 500 px,
		// 501 to 999 px, and 1000 px or more. A 720 px screen takes the middle band with 25f text,
		// and a 1080 px screen takes the last band with 35f text and 2f axis lines.
		int px = AndroidUtils.getDisplayMetricsMethod((Activity) con).widthPixels;
		if(px <= 500){
			barChart.setPadding(35f, 45f, 30f, 45f);//设置内邻间距(相对值)
			barChart.getBar().setItemLabelAnchorOffset(5);
			barChart.getCategoryAxis().setTickLabelMargin(0);//设置 CategoryAxis 刻度值与轴之间的距离
			barChart.getBar().getItemLabelPaint().setTextSize(18.0f);
    		barChart.getCategoryAxis().getTickLabelPaint().setTextSize(18f);
    		barChart.getDataAxis().getTickLabelPaint().setTextSize(18f);
		}else if(px > 500 && px < 1000){
			barChart.setPadding(45f, 55f, 40f, 75f);//设置内邻间距(相对值)
			barChart.getBar().setItemLabelAnchorOffset(7);
			barChart.getCategoryAxis().setTickLabelMargin(7);//设置 CategoryAxis 刻度值与轴之间的距离
			barChart.getBar().getItemLabelPaint().setTextSize(25.0f);
    		barChart.getCategoryAxis().getTickLabelPaint().setTextSize(25f);
    		barChart.getDataAxis().getTickLabelPaint().setTextSize(25f);
		}else{
			barChart.setPadding(75f, 70f, 50f, 90f);//设置内邻间距(相对值)
			barChart.getDataAxis().getAxisPaint().setStrokeWidth(2f);
			barChart.getCategoryAxis().getAxisPaint().setStrokeWidth(2f);
			barChart.getBar().setItemLabelAnchorOffset(10);
			barChart.getCategoryAxis().setTickLabelMargin(10);
			barChart.getBar().getItemLabelPaint().setTextSize(35.0f);
    		barChart.getCategoryAxis().getTickLabelPaint().setTextSize(35f);
    		barChart.getDataAxis().getTickLabelPaint().setTextSize(35f);
		}
	}
	/**
	 * 模拟数据
	 */
	private void chartDataSet(){
		//柱形每条对应的值
		rectValueData = new LinkedList<Double>();
		rectValueData.add(58.0);
		rectValueData.add(68.0);
		rectValueData.add(78.0);
		rectValueData.add(88.0);
		rectValueData.add(98.0);
		rectValueData.add(108d);
		rectValueData.add(118d);
		
		//柱形每条对应的颜色
		rectColorData = new LinkedList<Integer>();
		rectColorData.add(Color.BLACK);
		rectColorData.add(Color.GREEN);
		rectColorData.add(Color.RED);	
		rectColorData.add(Color.WHITE);	
		rectColorData.add(Color.YELLOW);	
		rectColorData.add(Color.GRAY);	
		rectColorData.add(Color.BLACK);	
	}
	
	@Override  
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		//图所占范围大小
		if(barChart!=null)
			barChart.setChartRange(w, h);
	}
	
	@Override
	public void render(Canvas canvas) {		
		try{
			// Exceptions thrown while drawing are caught and logged, so the chart stays undrawn
			// for that frame instead of the exception leaving render.
			barChart.render(canvas);
		} catch(Exception e){
			e.printStackTrace();
			Log.e("RectCharView", e.toString()+"\n"+e.getMessage());
		}			
	}	

	@Override
	public List<XChart> bindChart() {
		// The base view receives a one-element list holding the same BarChart that was styled
		// here.
		List<XChart> charts = new ArrayList<XChart>();
		charts.add(barChart);
		return charts;
	}
	
}
