/*
 * Full-screen guide overlay: onDraw darkens everything with translucent black, redraws a highlight
 * icon at the point given by setLocation, and places a hint bitmap beside it according to position
 * 1 to 4. All coordinates are shifted up by topBarHeight, and any touch hides the view.
 */
package com.mivatix.android.mc10086.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lanviza.lib.tools.BitmapFileLoader;

/**
 * TranslucentView描述：首页引导覆盖层
 */
public class TranslucentView extends View {
	
    private final int offset = 18;
    /**
     * Target point, x then y; it stays at 0,0 until setLocation is called, and the array passed in
     * is kept as is rather than copied.
     */
    private int[] location = new int[2];
    private final int viewIcon;
    private final int viewBg;
    private final int topBarHeight;
    private final int position;
    private int pIcon;

	public TranslucentView(Context context, int viewIcon, int viewBg, int topBarHeight, int position) {
		super(context);
		this.viewIcon = viewIcon;
		this.viewBg = viewBg;
		this.topBarHeight = topBarHeight;
		this.position = position;
	}
	
	public TranslucentView(Context context, int viewIcon, int pIcon, int viewBg, int topBarHeight, int position) {
		super(context);
		this.viewIcon = viewIcon;
		this.viewBg = viewBg;
		this.topBarHeight = topBarHeight;
		this.position = position;
		this.pIcon = pIcon;
	}
	
	/**
	 *  图标和倒三角图标头部之间内容宽度
	 * @return
	 */
	private int getArg() {
		// Centres viewIcon over pIcon and scales the result by 1.5. Example: widths 120 and 60
		// give (60 / 2) / 1.5 = 20; any exception while loading or measuring leaves 0.
		int arg = 0;
		try {
			arg = (int) ((BitmapFileLoader.loadBitmap(getResources(), viewIcon).getWidth() - 
					BitmapFileLoader.loadBitmap(getResources(), pIcon).getWidth()) / 2 / 1.5);
		} catch (Exception e) {
		}
		return arg;
	}
	
	/**
	 * 绘制蒙版
	 */
	protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
    	// Black at alpha 200 of 255 dims the screen beneath.
    	canvas.drawARGB(200, 0, 0, 0);
    	Bitmap bitmap = BitmapFileLoader.loadBitmap(getResources(), viewIcon);
		switch (position) {
		case 1:
	    	// Case 1 shifts the icon left and up by getArg and stacks the hint bitmap directly
	    	// above the target point.
	    	canvas.drawBitmap(bitmap, location[0] - getArg(), location[1] - topBarHeight - getArg(), paint);
	    	Bitmap bitmapBg1 = BitmapFileLoader.loadBitmap(getResources(), viewBg);
	    	canvas.drawBitmap(bitmapBg1, location[0], location[1] - bitmapBg1.getHeight() - topBarHeight, paint);
	    	
			break;
		case 2:
			// Cases 2 to 4 shift the icon by the fixed 18 px offset and move the hint 36 px left;
			// they differ only in the hint's vertical placement.
			canvas.drawBitmap(bitmap, location[0] - offset, location[1] - offset - topBarHeight, paint);
			Bitmap bitmapBg2 = BitmapFileLoader.loadBitmap(getResources(), viewBg);
			canvas.drawBitmap(bitmapBg2, location[0] - 36, location[1] + bitmapBg2.getHeight() / 2 - topBarHeight, paint);
			
			break;
		case 3:
			canvas.drawBitmap(bitmap, location[0] - offset, location[1] - offset - topBarHeight, paint);
			Bitmap bitmapBg3 = BitmapFileLoader.loadBitmap(getResources(), viewBg);
			canvas.drawBitmap(bitmapBg3, location[0] - 36, location[1] - topBarHeight, paint);
			
			break;
			
		case 4:
			canvas.drawBitmap(bitmap, location[0] - offset, location[1] - offset - topBarHeight, paint);
			Bitmap bitmapBg4 = BitmapFileLoader.loadBitmap(getResources(), viewBg);
			// The vertical offset here adds the hint bitmap's width.
			canvas.drawBitmap(bitmapBg4, location[0] - 36, location[1] + bitmapBg4.getWidth() - topBarHeight, paint);
			
			break;

		// Any other position value draws only the dim layer.
		default:
			break;
		}
        
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch dismisses the overlay and consumes the event, so nothing underneath receives
		// it.
		setVisibility(View.GONE);
		return true;
	}
	
	public void setLocation(int[] location) {
		this.location = location;
	}
}
