/*
 * Shows a draggable floating image inside a RelativeLayout and places it by changing the image's
 * left and top margins. The touch listener records where inside the image the finger went down,
 * moves the image while the finger drags, and on release snaps it to the nearest side edge with a
 * short animation. endX/endY hold the current margins and lastEndX/lastEndY hold the place where
 * it last settled. A release with no move since it last settled counts as a click.
 */
package com.lanviza.lib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanviza.lib.tools.DipUtil;
import com.lanviza.lib.tools.ImageUtil;

public class DragControl extends RelativeLayout {

	private ImageView img = null;
	/**
	 * Touch point inside the image at ACTION_DOWN, subtracted from raw screen coordinates so the
	 * image keeps the same offset under the finger.
	 */
	float mTouchStartX;
	float mTouchStartY;
	float x;
	float y;
	int endX = 0;
	int endY = 0;
	/**
	 * Amount subtracted from raw y to turn screen coordinates into this layout's coordinates;
	 * setMyTop sets it.
	 */
	float top = 0;

	// 屏幕的高宽
	float phoneWidth = 720;
	float phoneHeight = 1280;
	/**
	 * Side length of the square image in pixels, used for sizing, clamping and snapping.
	 */
	float imageWH = DipUtil.Dp2px(getContext(), 50);

	MyClicklistener clicklistener = null;

	public DragControl(Context context) {
		super(context);
		init();
	}

	public DragControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DragControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		initViews();
	}

	private void initViews() {
		img = new ImageView(getContext());
		img.setPadding(5, 5, 5, 5);
		this.addView(img);
		LayoutParams params = (android.widget.RelativeLayout.LayoutParams) img
				.getLayoutParams();
		params.width = (int) imageWH;
		params.height = (int) imageWH;
		// Starting place is the left edge, 500 px down.
		params.setMargins(0, 500, 0, 0);
		img.setLayoutParams(params);
		img.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				x = event.getRawX();
				y = event.getRawY();
				// Keeps the bottom edge on screen: with phoneHeight 1280, imageWH 100 and
				// mTouchStartY 20, y is capped at 1200, giving a top margin of at most 1180 before
				// top is subtracted.
				if ((y - mTouchStartY + imageWH) > phoneHeight) {
					y = phoneHeight - imageWH + mTouchStartY;
				}
				if ((x - mTouchStartX + imageWH) > phoneWidth) {
					x = phoneWidth - imageWH + mTouchStartX;
				}
				// Returning true below keeps MOVE and UP events coming to this listener after
				// DOWN.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mTouchStartX = event.getX();
					mTouchStartY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					// endX/endY only change on MOVE, so they still equal the settled place if the
					// finger never dragged.
					if (endX == lastEndX && endY == lastEndY
							&& clicklistener != null) {
						clicklistener.click();
					}
					startAnim();
					break;
				case MotionEvent.ACTION_MOVE:
					endX = (int) (x - mTouchStartX);
					endY = (int) (y - mTouchStartY - top);
					updateViewPosition();
					break;
				}
				return true;
			}
		});
	}

	public void setImageUrl(String url) {
		if (img != null) {
			ImageUtil.Display(img, url, 0);
		}
	}

	public void setClickListenter(MyClicklistener listenter) {
		clicklistener = listenter;
	}

	public static interface MyClicklistener {
		void click();
	}

	/**
	 * Place where the image last settled; startAnim keeps it in step with each animation frame.
	 */
	int lastEndX = 0;
	int lastEndY = 0;

	/**
	 * Negative margins are raised to 0 so the image cannot leave through the top or left; the
	 * right and bottom limits come from the clamping in onTouch.
	 */
	final void updateViewPosition() {
		if (endY < 0) {
			endY = 0;
		}
		if (endX < 0) {
			endX = 0;
		}
		LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
		lp.setMargins(endX, endY, 0, 0);
		img.setLayoutParams(lp);
	}

	public void setImgLayout() {
		LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
		lp.width = (int) imageWH;
		lp.height = (int) imageWH;
		// Puts the image against the right edge, 500 px down, and syncs endX/endY (and the last
		// settled place, so that a first tap counts as a click) so the next snap starts from there.
		endX = (int) (phoneWidth - imageWH);
		endY = 500;
		lastEndX = endX;
		lastEndY = endY;
		lp.setMargins(endX, endY, 0, 0);
		img.setLayoutParams(lp);
	}

	/**
	 * 设置器距离顶部状态栏的高度
	 * 
	 */
	public void setMyTop(float value) {
		// Assigns and then adds, so each call replaces the previous offset rather than adding to
		// it.
		this.top = value;
		this.top += getStatusBarHeight();
	}

	/**
	 * 获取状态栏高度
	 * 
	 * @return
	 */
	public static int getStatusBarHeight() {
		return getInternalDimensionSize(Resources.getSystem(),
				"status_bar_height");
	}

	private static int getInternalDimensionSize(Resources res, String key) {
		int result = 0;
		// getIdentifier returns 0 when the framework has no such dimen, so the result stays 0.
		int resourceId = res.getIdentifier(key, "dimen", "android");
		if (resourceId > 0) {
			result = res.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public void setPhoneWidth(float phoneWidth) {
		this.phoneWidth = phoneWidth;
	}

	public void setPhoneHeight(float phoneHeight) {
		this.phoneHeight = phoneHeight;
	}

	public void setImageWH(float imageWH) {
		this.imageWH = imageWH;
		LayoutParams params = (android.widget.RelativeLayout.LayoutParams) img
				.getLayoutParams();
		params.width = (int) imageWH;
		params.height = (int) imageWH;
		img.setLayoutParams(params);
	}

	/**
	 * Snaps horizontally to whichever side edge is nearer and leaves endY as it is. With
	 * phoneWidth 720 and imageWH 100, endX 400 is past 360, so it animates from 400 to 620 over
	 * 100 ms; endX 300 animates to 0.
	 */
	final void startAnim() {
		ValueAnimator anim;
		if (endX > phoneWidth / 2.0f) {
			anim = ValueAnimator.ofFloat(endX, phoneWidth - imageWH);
		} else {
			anim = ValueAnimator.ofFloat(endX, 0);
		}
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				endX = (int) value;
				lastEndX = endX;
				lastEndY = endY;
				updateViewPosition();
			}
		});
		anim.setDuration(100);
		anim.start();
	}
}
