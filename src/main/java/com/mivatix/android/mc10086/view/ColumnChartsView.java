/*
 * Draws a bar chart of monthly values in MB with a scaled vertical axis, grid lines, and month and
 * year labels. setData must be called before the first draw: it prepends a placeholder month,
 * sizes the grid from the display width and builds the axis labels with createScale. Each onDraw
 * then lays out one x position per month with initPoints, and initDraw paints axes, labels, grid
 * lines and one bar per month, skipping the placeholder in slot 0.
 */
package com.mivatix.android.mc10086.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.Month;

import java.util.ArrayList;

public class ColumnChartsView extends View {
	private final float MARGIN_LEFT = 35f;// 网格距画板左边距离
	private final float MARGIN_TOP = 35f;// 网格距画板上边距离
	private final float PADDING_TOP = 25f;// 顶部刻度文字显示空间
	private final int SCALE_ONE = 5;// 刻度显示数量
	private final int SCALE_TWO = 10;// 子刻度显示数量
	private Context mContext = null;// 上下文
	private int[] scaleNum = null;// 刻度显示内容
	/**
	 * Top of the axis after rounding, stored by createScale; below 100 the axis labels use a
	 * smaller fixed text size.
	 */
	private int max_value =0; 
	private int MONTH_COUNT = 6;// 月份总数量
	private int COLOR_BLUE = 0; // 默认色彩
	private int COLOR_YAHUI = 0;
	private int COLOR_YAHEI = 0;

	private float dens = 0;
	private float spaceX = 0;
	
	/**
	 * Value units per sub-tick, one tenth of a label step; with a top of 65 it is 1.3.
	 */
	private float spaceN = 1;//每格刻度代表多少单位
	private float line_length = 0;
	private float mGraphMatrixW = 0;// 矩形高宽
	private float mGraphMatrixH = 0;

	private ArrayList<Month> months = null;//月份列表
	private ArrayList<PointF> points = null;
	
	public ColumnChartsView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public ColumnChartsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public ColumnChartsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	/**
	 * Returns the same bitmap it was given, after opening a canvas on it with anti-aliasing
	 * filters and clipping that canvas to path.
	 */
	private Bitmap creatBitmap(Paint paint, Path path,Bitmap bmp) {
		Canvas canvas = new Canvas(bmp);
		// 消除锯齿
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		// 将路径裁剪到画布上
		canvas.clipPath(path, Region.Op.INTERSECT);
		return bmp;
	}

	/**
	 * 生成刻度
	 */
	private int[] createScale() {
		// Example: a peak of 52 becomes 62.4 with 20% headroom, is rounded up to 63, then to 65,
		// the next multiple of 5. Labels are then 13, 26, 39, 52, 65. All-zero data gets the
		// scale 1 to 5.
		int max_value = 0;
		float max = 0;
		for(int i=0;i<months.size();i++){
			 float value = months.get(i).getValue();
			if(value>max){
				max = value;
			}
		}
		max = max*1.2f;
		// Rounds a fractional peak up to the next integer.
		if (max > (int) max) {
			max_value = (int) max+1;
		}else {
			max_value = (int) max;
		}
		if (max_value == 0) {
			max_value = SCALE_ONE;
		}
		// Only the lowest two digits are rounded; the higher digits are kept as they are.
		if (max_value % 5 != 0) {
			int i_max0 = max_value % 10;
			int i_max1 = max_value % 100 / 10;
			int i_max2 = max_value % 1000 / 100;
			int i_max3 = max_value % 10000 / 1000;
			int i_max4 = max_value % 100000 / 10000;
			int max_end = 0;
			if (i_max0 > 5) {
				max_end = 10 + i_max1*10;
			} else if (i_max0 < 5) {
				max_end = 5 + i_max1*10;
			} else {
				max_end = i_max0 + i_max1*10;
			}
			// Example: 128 ends in 8, so its last two digits 28 become 30, giving 130; 1172 ends
			// in 2, so 72 becomes 75, giving 1175.
			max_value = max_value - max_value % 100 + max_end;
		}
		ColumnChartsView.this.max_value = max_value;
		// Integer division, exact here because max_value is a multiple of 5 by this point.
		float small_scale = max_value / SCALE_ONE;
		spaceN = small_scale/SCALE_TWO;
		int[] ram = new int[SCALE_ONE];
		for (int i = 1; i <= SCALE_ONE; i++) {
			ram[i - 1] = (int) (i * small_scale);
		}
		return ram;
	}

	private void init() {
		Resources res = mContext.getResources();
		COLOR_BLUE = res.getColor(R.color.color_blue);
		COLOR_YAHUI = res.getColor(R.color.color_yahui);
		COLOR_YAHEI = res.getColor(R.color.color_yahei);
	}

	private void initDraw(Canvas canvas, Paint paint) {
		initPoints(MONTH_COUNT);
		// This local spaceN is pixels per sub-tick, while the field spaceN is value units per
		// sub-tick; the bar height uses both.
		float spaceY = mGraphMatrixH / SCALE_ONE;// 网格水平纵向间距
		float spaceN = spaceY / SCALE_TWO;// 折点间距映射份数
		PointF pInfo = null;
		// The last point's x is the right edge of the grid, used by the axes and the grid lines.
		line_length = points.get(points.size() - 1).x;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(COLOR_YAHUI);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2);
		Path path = new Path();
		path.moveTo(MARGIN_LEFT, MARGIN_TOP + mGraphMatrixH);
		for (int i = 0; i < MONTH_COUNT; i++) {
			pInfo = points.get(i);
			path.lineTo(pInfo.x, pInfo.y - MARGIN_TOP);
		}
		path.lineTo(pInfo.x, MARGIN_TOP + mGraphMatrixH);
		path.lineTo(MARGIN_LEFT, MARGIN_TOP + mGraphMatrixH);
		path.close();
		Bitmap bitMap = Bitmap.createBitmap((int) mGraphMatrixW,
				(int) mGraphMatrixH, Bitmap.Config.ARGB_8888);
		bitMap = creatBitmap(paint, path, bitMap);

		paint.setStrokeWidth(2);//画坐标系轴线。
		canvas.drawLine(MARGIN_LEFT, MARGIN_TOP + mGraphMatrixH, line_length,	MARGIN_TOP + mGraphMatrixH, paint);// 横轴
		canvas.drawLine(MARGIN_LEFT, MARGIN_TOP, MARGIN_LEFT, MARGIN_TOP
				+ mGraphMatrixH, paint);// 纵轴
		canvas.drawLine(line_length, MARGIN_TOP + mGraphMatrixH, line_length, MARGIN_TOP, paint);// 边线
		float defaultTextSize = paint.getTextSize();
		for (int i = 0; i < MONTH_COUNT; i++) {
			if(i>0){
			PointF point = points.get(i);
			paint.setStrokeWidth(1);
			paint.setColor(COLOR_YAHEI);
			paint.setTextSize(16f);
			// getMonth text must be year and month joined by a dash; the label starts at the
			// middle of the slot ending at this point and moves further left when the month has
			// two characters.
			String month = months.get(i).getMonth().split("-")[1];
			float leftx = point.x -spaceX/2;
			float topy = mGraphMatrixH + MARGIN_TOP + 13.3333f*dens;
			if(month.length()>1){
				leftx =point.x -spaceX/2 -6.6667f*dens;
			}
			canvas.drawText(month, leftx, topy,paint);
			
			String year = months.get(i).getMonth().split("-")[0];
			// A year is drawn only where it differs from the previous entry; the placeholder
			// copies the first month's text, so the first real month shows no year.
			if(!year.equals(months.get(i-1).getMonth().split("-")[0])){
				paint.setColor(COLOR_YAHUI);
				paint.setTextSize(defaultTextSize);
				canvas.drawText(year, point.x -spaceX, topy,paint);
			}
		}
	}
		paint.setTextSize(defaultTextSize);
		for (int i = 1; i <= scaleNum.length; i++) {
			paint.setStrokeWidth(1);
			paint.setColor(COLOR_YAHEI);
			if(max_value<100){
			paint.setTextSize(16f);
			}else{
				paint.setTextSize(defaultTextSize);
			}
			canvas.drawText(String.valueOf(scaleNum[i-1]), MARGIN_LEFT-16.6667f*dens, MARGIN_TOP + mGraphMatrixH - i* spaceY+5, paint);// 纵坐标
			if(i ==scaleNum.length){
				paint.setStrokeWidth(2);
			}
			paint.setColor(COLOR_YAHUI);
			canvas.drawLine(MARGIN_LEFT, MARGIN_TOP + mGraphMatrixH - i* spaceY, line_length, MARGIN_TOP
					+ mGraphMatrixH - i* spaceY, paint);// 水平网格线
		}
		canvas.drawBitmap(bitMap, 0, MARGIN_TOP, paint);
		// 绘画柱形
		for(int i=0;i<MONTH_COUNT;i++){
		if(i>0){
			paint.setStrokeWidth(1);
			paint.setColor(COLOR_BLUE);
			float bottom = MARGIN_TOP + mGraphMatrixH;
			// Converts the value to pixels as value divided by units per sub-tick times pixels per
			// sub-tick. Example: with a top of 65 and a grid 500 px high that is 1.3 units and 10
			// px per sub-tick, so 26 MB rises 200 px, level with the 26 label.
			float top = bottom -  ((months.get(i).getValue()/this.spaceN)*spaceN);
			float X = points.get(i).x -spaceX/2;
			// Bars are 28 dp wide and centred in their slot.
			float left = X - 14f*dens;
			float right = X + 14f*dens;
			canvas.drawRect(new RectF(left, top, right, bottom), paint);//柱面
			paint.setStrokeWidth(1);
			paint.setColor(COLOR_BLUE);
			paint.setTextSize(defaultTextSize);
			canvas.drawText(months.get(i).getValue()+"MB", left, top - 6.6667f*dens, paint);
		  }
		}
		paint.setTextSize(16);
		paint.setColor(COLOR_YAHEI);
		canvas.drawText("月", line_length +3.3333f*dens, MARGIN_TOP + mGraphMatrixH+ 3.3333f*dens, paint);
		canvas.drawText("MB", MARGIN_LEFT - 3.3333f*dens, PADDING_TOP, paint);
	}

	private void initPoints(int m) {
		points = new ArrayList<PointF>();
		// The grid width less 6.6667 dp is split into m equal slots; point i sits i slots right of
		// the left margin, on the grid's bottom line.
		spaceX = (mGraphMatrixW - 6.6667f*dens) / m;
		for (int i = 0; i < m; i++) {
			float y = mGraphMatrixH + MARGIN_TOP;
			float x = i * spaceX + MARGIN_LEFT;
			PointF p = new PointF(x, y);
			points.add(p);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		initDraw(canvas, new Paint());

	}
	public void setData(DisplayMetrics dm,ArrayList<Month> months){
		// months must be non-empty, since get(0) gives the placeholder its month text; the
		// placeholder value of -1 never raises the scale, whose peak search starts at 0.
		this.months = new ArrayList<Month>();
		//首位添加一个空月份
		this.months.add(new Month(-1, months.get(0).getMonth()));
		for (Month m : months) {
			this.months.add(m);
		}
		this.MONTH_COUNT = this.months.size();
		dens = dm.density;
		// The grid spans the screen width less 26 dp, and its height is a fixed ratio of that
		// width.
		mGraphMatrixW = dm.widthPixels - 2 * 13 * dens;
		mGraphMatrixH = mGraphMatrixW * 0.50351286f;
		scaleNum = createScale();
	}

}
