/*
 * Draws a line chart of per-day flow values in MB over a set number of days, with a five-step Y
 * scale, minor ticks, a reference line and a draggable marker that shows the date and value of the
 * nearest day. setData must run before the first draw: it sizes the plot from the screen metrics,
 * builds the rounded Y scale, turns each PointItem into a pixel point and loads the marker
 * bitmaps. onDraw repaints everything from those cached points on each frame, while onTouch only
 * records the finger x and a held flag, then invalidates. Exactly one marker is drawn per frame:
 * at the last touched x (or the last day) when released, or at the clamped touch x while held.
 */
package com.mivatix.android.mc10086.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.PointItem;
import com.lanviza.lib.tools.BitmapFileLoader;

import java.text.NumberFormat;
import java.util.ArrayList;

public class CurveChartsView extends View implements View.OnTouchListener{

	/**
	 * MARGIN_LEFT also serves as the vertical offset of the X-axis baseline
	 * (mGraphMatrixH+MARGIN_LEFT); it equals MARGIN_TOP, so both give the same 35-pixel inset.
	 */
	private final float MARGIN_LEFT = 35;
	private final float MARGIN_TOP = 35;
	private final float PADDING_TOP = 25;

	/**
	 * SCALE_ONE is the number of labelled Y steps and the rounding step for the top value;
	 * SCALE_TWO is the number of minor ticks per step.
	 */
	private final int SCALE_ONE = 5;
	private final int SCALE_TWO = 10;
	
	private NumberFormat formater=null;
	private Context mContext=null;
	
	private ArrayList<PointItem>  pointItems=null;
	private ArrayList<PointF> points_X=null;
	private ArrayList<PointF> points_D=null;
	
	private boolean isDown = false;
	private final boolean canMove = true;
	/**
	 * Filled by createScale with SCALE_ONE labels, e.g. 8,16,24,32,40 for a top value of 40.
	 */
	private int scaleNum[] = null;
	private int max_value = 0;
	private int DAY_COUNT = 30;
	private int COLOR_BLUE = 0;
	private int COLOR_GREEN = 0;
	private int COLOR_YAHUI = 0;
	private int COLOR_YAHEI = 0;

	private float def_textSize=0;
	private float average_daily = 0;
	private float dens = 1.5f;
	/**
	 * spaceN is data units per minor tick, spaceY is pixels per minor tick, and spaceX is pixels
	 * between days.
	 */
	private float spaceY,spaceX,spaceN=1f;
	private float lineLength = 0;

	private float mGraphMatrixW = 0;
	private float mGraphMatrixH = 0;
	/**
	 * -100 means no touch has happened yet, so the marker defaults to the last day.
	 */
	private float down_x = -100;

	private Bitmap mTrendLine;
	private Bitmap mMovePoint;

	/*
	 * 第一步 初始化背景虚线画布
	 */
	private Bitmap creatBitmap(Paint p, Path path, Bitmap bmp) {
		Canvas canCurve = new Canvas(bmp);
		canCurve.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		canCurve.clipPath(path, Region.Op.INTERSECT); 
		return bmp;
	}
	/*
	 * 第二步 计算Y轴刻度
	 */
	private int[] createScale() {
		PointItem maxFlowRate = new PointItem();
		maxFlowRate.setFlowRate(0);
		for(int ii=0;ii<pointItems.size();ii++){
			PointItem pp = pointItems.get(ii);
			if(pp.getFlowRate()>maxFlowRate.getFlowRate()){
				maxFlowRate = pp;
			}
		}
		//扩张后的最大流量
		float new_len = maxFlowRate.getFlowRate()*1.2f;
		int scaleLength = (int)(new_len);
		if((new_len)>(int)(new_len)){
			scaleLength = (int)(new_len)+1;
		}
		
		if(scaleLength==0){
			scaleLength = SCALE_ONE;
		}
		// Rounds up to a multiple of 5: units 1-4 become 5 and units 6-9 carry into the tens, so
		// 38 becomes 40; a unit of 5 cannot reach here because the value is not a multiple of 5.
		if(scaleLength%SCALE_ONE!=0){
			int unit = scaleLength%SCALE_TWO; //个位数0～9
			int decade = scaleLength%100/SCALE_TWO;//十位数
			int hundred = scaleLength%1000/100; //百位数
			int thousand = scaleLength%10000/1000; //千位数
			int ten_thoun = scaleLength%100000/10000;//万位数
			
			if(unit>SCALE_ONE){
				decade = decade + 1;
				unit = 0;
			}
			else if(unit<SCALE_ONE){
				unit = SCALE_ONE;
			}
			scaleLength = ten_thoun*10000+thousand*1000+hundred*100+decade*10+unit;
		}
		// max_value is the top of the axis; each step len is max_value/5, which is exact after
		// rounding, so 40 gives steps of 8, a spaceN of 0.8 and labels from 8 to 40.
		max_value = scaleLength;
		
		float len = scaleLength/SCALE_ONE;
		
		//每10个单位为一个量值d
		spaceN = len/10;

		int [] scale = new int[SCALE_ONE];

		for(int ii=1;ii <= SCALE_ONE;ii++){
			scale[ii-1] = (int)(ii*len);
		}

		return scale;
	}

	/**
	 * Interpolates linearly on the first segment whose ends bracket find; if none does, as with
	 * fewer than two points or find outside the data, it returns the baseline y.
	 */
	private float getMoveY(float find){
		float move_y=mGraphMatrixH+MARGIN_LEFT;
		PointF cP = null;
		PointF nP = null;

		for(int ii=0;ii<points_D.size()-1;ii++){
			cP = points_D.get(ii);
			nP = points_D.get(ii+1);
			if(cP.x<=find && nP.x>=find){
				break;
			}else {
				cP = null;
				nP = null;
			}
		}
		if(cP!=null || nP!=null){
			float scale = (nP.y - cP.y)/(nP.x - cP.x);
			move_y = cP.y + (scale*(find - cP.x));
			move_y = Math.abs(move_y);
		}
		return move_y;
	}

	/**
	 * Caches the colours and a two-decimal number format, and registers the view as its own touch
	 * listener.
	 */
	private void init(){
		COLOR_BLUE = mContext.getResources().getColor(R.color.lib_color_022fff);
		COLOR_YAHUI = mContext.getResources().getColor(R.color.lib_color_666666);
		COLOR_YAHEI = mContext.getResources().getColor(R.color.lib_color_000000);
		COLOR_GREEN = mContext.getResources().getColor(R.color.lib_color_8fc705);


		formater = NumberFormat.getNumberInstance();
		formater.setMaximumFractionDigits(2);
		
		setOnTouchListener(this);
	}

	
	/**
	 * Draws the grid, labels, reference line, polyline and axes, then passes the marker to
	 * onTouchUp, which draws it only while no finger is held.
	 */
	private void initDraw(Canvas canvas,Paint p){
		// scale_len is pixels per labelled step and minSpace is pixels per minor tick, matching
		// spaceY from initPointsCurve.
		float scale_len = mGraphMatrixH/SCALE_ONE ;//每5个单位为一个量值Y
		float minSpace = scale_len/SCALE_TWO; //每1个单位为一个量值d
		
		
		/*
		 * 绘制背景网格与刻度
		 */
		{
			p.setStyle(Paint.Style.FILL);
			p.setColor(COLOR_YAHUI);
			p.setAntiAlias(true);
			p.setStrokeWidth(2f);
			Path path = new Path();
			path.moveTo(MARGIN_LEFT, mGraphMatrixH+MARGIN_LEFT);
			
			PointF x=null;
			float fullX = 0;
			float fullY = 0;
			for(int ii=0;ii<DAY_COUNT;ii++){
				x = points_X.get(ii);
				fullX = x.x;
				// x.y minus MARGIN_LEFT equals mGraphMatrixH, so this path runs along a flat edge
				// over all days before closing back to the baseline.
				fullY = x.y-MARGIN_LEFT;
				path.lineTo(fullX, fullY);
			}
			path.lineTo(fullX, mGraphMatrixH+MARGIN_LEFT);
			path.lineTo(MARGIN_LEFT, mGraphMatrixH+MARGIN_LEFT);
			path.close();
			Bitmap b = creatBitmap(p, path,Bitmap.createBitmap((int)mGraphMatrixW, (int)mGraphMatrixH,
			Bitmap.Config.ARGB_8888));
			// lineLength is the x of the last day and is the right end of every horizontal line.
			lineLength = points_X.get(points_X.size()-1).x;
			canvas.drawLine(MARGIN_LEFT, mGraphMatrixH+MARGIN_TOP, lineLength, mGraphMatrixH+MARGIN_TOP, p);
			for(int ii=1;ii<=DAY_COUNT;ii++){
				PointF xP=points_X.get(ii-1);

				/*
				 * 绘制X轴
				 */
				p.setStrokeWidth(1f);
				p.setColor(COLOR_YAHUI);
				canvas.drawLine(xP.x, xP.y, xP.x, xP.y-6.6667f*dens, p);
				float text_x = xP.x - 3.3333f*dens;
				float text_y = xP.y+13.3333f*dens;
				// Two-digit day labels start further left so they stay centred under their tick.
				if(ii>9)
					text_x = xP.x - 6.6667f*dens;
				// Days 5, 10, 15, 20 and 25 get a full-height grid line and a label; the last day
				// gets a thicker line and a label even when it is not a multiple of 5.
				if(ii <= 27 && ii%SCALE_ONE==0){
					canvas.drawLine(xP.x, xP.y, xP.x, MARGIN_LEFT, p);
					p.setStrokeWidth(1f);
					p.setColor(COLOR_YAHEI);
					p.setTextSize(16f);
					canvas.drawText(""+ii, text_x,text_y,p);
				}
				else if(ii == DAY_COUNT){
					p.setStrokeWidth(2f);
					canvas.drawLine(xP.x, xP.y, xP.x, MARGIN_LEFT, p);
					p.setStrokeWidth(1f);
					p.setColor(COLOR_YAHEI);
					p.setTextSize(16f);
					canvas.drawText(""+ii, text_x,text_y,p);
				}
			}
			p.setTextSize(def_textSize);
			/*
			 * 绘制Y轴
			 */
			for(int ii=1;ii<=scaleNum.length;ii++){
				// Major line ii sits ii steps above the baseline, so the fifth and thickest line
				// is the top of the plot.
				float text_y = mGraphMatrixH+MARGIN_LEFT - ii*scale_len;
				/**
				 * 标记建议日均量值
				 */
				if(average_daily>0){
					// Maps average_daily through the same scale as the data: the baseline minus
					// average_daily/spaceN minor ticks.
					float scaleY = mGraphMatrixH+MARGIN_LEFT-average_daily/spaceN*minSpace;
					p.setStrokeWidth(1f);
					p.setColor(COLOR_GREEN);
					p.setTextSize(16.5f);
					canvas.drawText("建议日均用量", mGraphMatrixW-90f*dens,scaleY-5f,p);
					p.setTextSize(def_textSize);
					canvas.drawLine(MARGIN_LEFT, scaleY, lineLength, scaleY, p);
				}
				/**
				 * 标记Y轴刻度值
				 */
				p.setStrokeWidth(1f);
				p.setColor(COLOR_YAHEI);
				// Small scales get a fixed 16px label size instead of the paint's default size.
				if(max_value<100){
					p.setTextSize(16f);
				}
				else p.setTextSize(def_textSize);
				canvas.drawText(String.valueOf(scaleNum[ii-1]), MARGIN_LEFT-16.6667f*dens, 3.3333f*dens+text_y,p);
				if(ii<scaleNum.length)
					p.setStrokeWidth(1f);
				else p.setStrokeWidth(2f);
				p.setColor(COLOR_YAHUI);
				/**
				 * 标记Y轴横线与短刻度
				 */
				canvas.drawLine(MARGIN_LEFT, text_y, lineLength, text_y, p);
				// Draws eleven minor ticks from the major line downward, one per minSpace; the
				// middle one (jj==5) is twice as long.
				for(int jj=0;jj<=SCALE_TWO;jj++){
					p.setStrokeWidth(1f);
					p.setColor(COLOR_YAHUI);
					float tt = text_y +jj*minSpace;
					if(jj==5)
						canvas.drawLine(MARGIN_LEFT, tt, 6.6667f*dens+MARGIN_LEFT, tt, p);
					else canvas.drawLine(MARGIN_LEFT, tt, 3.3333f*dens+MARGIN_LEFT, tt, p);
				}
			}
			canvas.drawBitmap(b, 0, MARGIN_TOP, p);
		}
		/*
		 * 绘制折线图
		 */
		{	
			// Each point except the last draws the segment to its successor and a dot at its own
			// position.
			for(int ii=0;ii<points_D.size();ii++){
				p.setStrokeWidth(2f);
				p.setColor(COLOR_BLUE);
				PointF curP = points_D.get(ii);
				if(ii+1<points_D.size()){
					PointF nextP = points_D.get(ii+1);
					canvas.drawLine(curP.x, curP.y, nextP.x, nextP.y, p);
					canvas.drawPoint(curP.x, curP.y, p);
				}
			}
		}
		/*
		 * 绘制XY坐标
		 */
		{
			//Y轴
			p.setStrokeWidth(2f);
			p.setColor(COLOR_YAHUI);
			canvas.drawLine(MARGIN_LEFT, MARGIN_TOP, MARGIN_LEFT, MARGIN_TOP + mGraphMatrixH, p);
			p.setColor(COLOR_YAHEI);
			p.setTextSize(16f);
			canvas.drawText("天", mGraphMatrixW-3.3333f*dens, mGraphMatrixH+MARGIN_TOP+3.3333f*dens, p);
			canvas.drawText("MB", MARGIN_LEFT-5.3333f*dens, PADDING_TOP, p);

		}
		// With no touch yet, the marker goes to the last data point; otherwise it goes to the last
		// touched x.
		float x;
		if(down_x==-100) x = points_D.get(points_D.size()-1).x;
		else x = down_x;
		onTouchUp(canvas,p,x);
	}

	/*
	 * 第三步 初始化曲线上的点位
	 */
	private void initPointsCurve(ArrayList<PointItem> items){
		/*
		 * 初始化折线点
		 */
		initPointsXaxis(DAY_COUNT);
		// Each flow becomes minor ticks (flow/spaceN) and then pixels above the baseline, which
		// reduces to flow*mGraphMatrixH/max_value; with a top of 40, a flow of 20 lands halfway
		// up.
		float scale_len = mGraphMatrixH/SCALE_ONE;
		spaceY = scale_len/SCALE_TWO; //每1个量值d

		points_D = new ArrayList<PointF>();
		// Point ii takes the x of day ii, so items must not hold more entries than DAY_COUNT.
		for(int ii=0;ii<items.size();ii++){
			float cY = items.get(ii).getFlowRate()/spaceN;
			float pX = points_X.get(ii).x;
			float pY = mGraphMatrixH + MARGIN_LEFT - cY*spaceY;

			PointF point = new PointF(pX,pY);
			points_D.add(point);
		}
	}

	/*
	 * 初始化X轴点位
	 */
	private void initPointsXaxis(int days){
		points_X = new ArrayList<PointF>();
		// The width minus a right inset is split into days+1 gaps, and day ii sits at
		// MARGIN_LEFT+ii*spaceX; with a width of 982, density 3 and 30 days, each gap is about
		// 30.06 pixels.
		spaceX = (mGraphMatrixW-16.6667f*dens)/(days+1);
		for(int ii=0;ii<days;ii++){
			float pX = (ii)*spaceX+MARGIN_LEFT;
			float pY = MARGIN_LEFT + mGraphMatrixH;

			PointF p = new PointF(pX, pY);

			points_X.add(p);
		}
	}

	/**
	 * Takes the first point whose x lies within half a gap of x, with the left bound excluded and
	 * the right bound included, and returns its PointItem, or null when no window holds x.
	 */
	private PointItem isPointItem(float x){
		PointItem item = null;
		PointF n = null;
		float pX = 0;
		for(int ii=0;ii<points_D.size();ii++){
			n = points_D.get(ii);
			pX = n.x - spaceX/2f;
			float pMaxX = n.x + spaceX/2f;
			if(x>pX && x<=pMaxX){
				item = pointItems.get(ii);
				break;
			}
		}
		if(item==null)
			return null;
		return item;
	}

	/**
	 * Runs the same window search as isPointItem but returns the pixel point, which is used to
	 * snap the marker onto a day.
	 */
	private PointF isPoints(float x){
		PointF key = null;
		PointF n = null;
		float pX = 0;
		for(int ii=0;ii<points_D.size();ii++){
			n = points_D.get(ii);
			pX = n.x - spaceX/2f;
			float pMaxX = n.x + spaceX/2f;
			if(x>pX && x<=pMaxX){
				key = points_D.get(ii);
				break;
			}
		}
		if(key==null)
			return null;
		return key;
	}

	/*
	 * 绘制可移动的趋势线
	 */
	private void onDrawMove(Canvas canvas,Paint p,float x){
		float _x = x;

		
		// Touches left of the plot or right of the last day are pulled back inside by half the
		// trend bitmap width before snapping.
		if(x<MARGIN_LEFT){
			_x = MARGIN_LEFT+mTrendLine.getWidth()/2;
		}else if(x>points_D.get(points_D.size()-1).x){
			_x = points_D.get(points_D.size()-1).x-mTrendLine.getWidth()/2;
		}
		
		PointF xx = isPoints(_x);
		
		// If x falls in a day's window, the marker snaps to that day's x; otherwise it keeps the
		// clamped x.
		if(xx!=null)
			_x = xx.x;
		/*
		 * 趋势线
		 */
		canvas.drawBitmap(mTrendLine, _x-mTrendLine.getWidth()/2, mGraphMatrixH+MARGIN_LEFT-mTrendLine.getHeight()+2*dens, p);
		/*
		 * 活动点
		 */
		canvas.drawBitmap(mMovePoint, _x-mMovePoint.getWidth()/2, getMoveY(_x)-mMovePoint.getWidth()/2, p);
		/*
		 * 流量值显示
		 */
		showFlowRate(canvas, p, _x);
	}
	
	/**
	 * Draws the marker only while a finger is held; onTouchUp covers the released state.
	 */
	private void onTouchMove(Canvas canvas,Paint p,float x,boolean isDown){
		if(isDown)
			onDrawMove(canvas,p,x);
	}
	
	private void onTouchUp(Canvas canvas,Paint p,float x){
		if(!isDown){
			onDrawMove(canvas,p,x);
		}
	}
	
	/**
	 * Returns a scaled copy and recycles the source, so callers must use only the returned bitmap.
	 */
	private Bitmap scaleBmp(Bitmap bitmap,float x,float y){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(x, y);
		Bitmap scaled = Bitmap.createBitmap(bitmap, 0,0,width,height,matrix,false);
		bitmap.recycle();
		return scaled;
	}
	
	private void setImages(){
		mTrendLine = BitmapFileLoader.decodeBitmap(getResources(),R.drawable.tradition);
		int tradi_h = mTrendLine.getHeight();
		// Stretches the trend line to the plot height plus a small margin at 80% of its width; the
		// move point is halved in both directions.
		float scaleY = (mGraphMatrixH + 5.3333f*dens)/tradi_h;
		mTrendLine = scaleBmp(mTrendLine, 0.8f, scaleY);
		
		mMovePoint = BitmapFileLoader.decodeBitmap(getResources(),R.drawable.moven);
		mMovePoint = scaleBmp(mMovePoint, 0.5f, 0.5f);
	}
	
	/*
	 * 流量值显示
	 */
	private void showFlowRate(Canvas canvas,Paint p,float touch_x){
		// Shows the date and value of the day under touch_x at the top right; nothing is drawn
		// when no day window matches.
		p.setColor(COLOR_YAHEI);
		p.setTextSize(16f);
		PointItem pItem = isPointItem(touch_x);
		if(pItem!=null){
			String date = pItem.getDate();
			String flowRate = String.valueOf(pItem.getFlowRate());
			canvas.drawText(date+"  "+flowRate+"MB", mGraphMatrixW-125f*dens, PADDING_TOP, p);
			p.setTextSize(def_textSize);
		}
	}
	
	private void singlePointTouch(Canvas canvas,Paint p){
		// Clamps down_x to the range from the first to the last day and stores it, so the marker
		// drawn after release also stays in range.
		if(down_x<points_D.get(0).x)
			down_x = points_D.get(0).x;
		if(down_x>points_D.get(points_D.size()-1).x)
			down_x = points_D.get(points_D.size()-1).x;
		onTouchMove(canvas, p, down_x, isDown);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = new Paint();
		// Uses a new paint each frame and keeps its default text size so labels can restore it
		// after using fixed sizes.
		def_textSize = p.getTextSize();

		/*
		 * 绘制图表
		 */
		initDraw(canvas, p);

		/*
		 * 处理事件逻辑
		 */
		if(canMove)
			if(isDown)
				singlePointTouch(canvas,p);
	}

	public CurveChartsView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public CurveChartsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public CurveChartsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// DOWN sets isDown and UP or CANCEL clears it, so it is true only while a finger is held.
		// On release, onTouchUp draws the marker at the last touched x.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
				down_x = event.getX(0);
				isDown = true;
		}
		if(event.getAction() == MotionEvent.ACTION_MOVE){
			down_x = event.getX(0);
			
		}
		if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL){
			isDown = false;
		}	
		// Repaints on every event; returning true consumes the gesture, so MOVE and UP events keep
		// arriving.
		this.invalidate();
		return true;
	}
	
	/*
	 *  准备所有的数据
	 */
	public void setData(DisplayMetrics mObj,ArrayList<PointItem> items,int days){
		pointItems=items;
		DAY_COUNT = days;
		// The reference line value is fixed at 70 rather than taken from items.
		average_daily = 70;

		int screen_width = mObj.widthPixels;
		dens = mObj.density;
		// The plot width is the screen width minus 13dp on each side and 20 pixels, and the height
		// is about half the width: a 1080-pixel screen at density 3 gives 982 by about 494.
		float graphWidth = screen_width-2*13*dens-20;
		mGraphMatrixW = graphWidth;
		mGraphMatrixH = graphWidth*0.50351286f;
		// Order matters: createScale sets max_value and spaceN, which initPointsCurve reads, and
		// setImages needs mGraphMatrixH.
		scaleNum = createScale();
		initPointsCurve(items);

		setImages();
	}
}
