/*
 * Draws a dial gauge on a transparent background whose scale runs from 0% to 100%, with only some
 * ticks labelled. Each constructor keeps the context and configures the chart once. onSizeChanged
 * passes the view size to the chart, and render hands the canvas to it. The pointer and its base
 * circle are painted transparent, so only the scale labels show, and their text size depends on
 * the screen width.
 */
package com.lanviza.cmcc.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.lanviza.cmcc.core.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.DialChart;
import org.xclcharts.renderer.axis.RoundAxis;
import org.xclcharts.view.GraphicalView;

public class DialChartView extends GraphicalView{
	private String TAG = "DialChartView";
	private DialChart chart = new DialChart();
	private float mPercentage = 1.0f;
	private Context mContext = null;
	
	public DialChartView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public DialChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();
	}

	public DialChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView()
	{
		//设置仪表盘图表相关的属性	
		chartRender();		
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the chart's drawing range equal to the view's new size.
		chart.setChartRange(w, h);
	}

	public void chartRender() 
	{
		try 
		{
			chart.setApplyBackgroundColor(true);
			chart.setBackgroundColor(Color.TRANSPARENT);
			//Pointer表示指针
			chart.getPointer().setLength(0.75f);
			// The sweep starts at 140 degrees and runs 260, ending at 400, which is 40 degrees, so
			// 100 degrees of the circle stay empty.
			chart.setTotalAngle(260);
			chart.setStartAngle(140);
			
			addAxis();
			
			// mPercentage is 1.0, the full sweep, and nothing here changes it.
			chart.getPointer().setPercentage(mPercentage);
			
			chart.getPointer().getBaseCirclePaint().setColor(Color.TRANSPARENT);
			chart.getPointer().getPointerPaint().setColor(Color.TRANSPARENT);	
		} 
		catch (Exception e) 
		{
			// Failures while configuring are only logged, leaving the chart partly set up.
			Log.e(TAG, e.toString());
		}
	}
	
	//添加刻度轴
	public void addAxis()
	{
        //刻度值 (x,y)=> (半径比[内->外](0~1),文本)
        List<String> ticks = new ArrayList<String>();
        // This gives eleven ticks, 0 to 100 in steps of 10. Only 0%, 10%, 20%, 50% and 100% get
        // text; the others get empty labels so the spacing stays even.
        for(int i = 0;i<=100; i+=10){
    		if(i != 0 && i != 10 && i != 20 && i != 50 && i != 100){
    			ticks.add("");
    		}else{
    			ticks.add(Integer.toString(i) +"%");
    		}
        	
        }
        chart.addInnerTicksAxis(0.9f, ticks);
        
        // Index 0 is the inner ticks axis that addAxis adds.
        chart.getPlotAxis().get(0).getTickLabelPaint().setColor(Color.rgb(177, 177, 177));
        setTextSize();
        chart.getPlotAxis().get(0).getTickMarksPaint().setColor(Color.TRANSPARENT);
        chart.getPlotAxis().get(0).hideAxisLine();
        chart.getPlotAxis().get(0).setDetailModeSteps(3);
	}
	
	/**根据不同的分辨率定义不同的字体大小*/
	private void setTextSize(){
		int phoneWidth = AppConfig.getPhoneWidth(mContext);
		// Widths are tested from the largest down, so 720 fails the first test and gets size 19,
		// and anything under 540 gets 13.
		if(phoneWidth >= 1080){
			chart.getPlotAxis().get(0).getTickLabelPaint().setTextSize(26);
		}else if(phoneWidth >= 720){
			chart.getPlotAxis().get(0).getTickLabelPaint().setTextSize(19);
		}else if(phoneWidth >= 540){
			chart.getPlotAxis().get(0).getTickLabelPaint().setTextSize(15);
		}else {
			chart.getPlotAxis().get(0).getTickLabelPaint().setTextSize(13);
		}
	}
	
	
	@Override
	public void render(Canvas canvas) 
	{
		try 
		{
			chart.render(canvas);
		} 
		catch (Exception e) 
		{
			// Drawing errors are logged rather than thrown, so a failed frame leaves the view
			// blank.
			Log.e(TAG, e.toString());
		}
	}

}
