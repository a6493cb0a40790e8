/*
 * Covers the screen with a mask popup that is paired with another PopupWindow; a touch on the mask
 * closes the paired window and then the mask itself.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanviza.view.lib.R;

public class TabMaskView extends PopupWindow {

	public TabMaskView(Context context, final PopupWindow window) {
		super(context);
		setContentView(View.inflate(context, R.layout.general_tab_mask, null));
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.tabMask_anim);
		
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (window.isShowing()) {
					window.dismiss();
					TabMaskView.this.dismiss();
				}
				// Returning true consumes every touch. If the paired window is already hidden, the
				// touch does nothing and the mask stays open.
				return true;
			}
		});
	}

	public void ShowAsDropDown(View parent){
		// Skipped when the mask is already showing, so repeated calls never show it twice.
		if (this != null && !this.isShowing()) {
			showAsDropDown(parent);
		}
	}

	public void ShowAtLocation(View parent){
		if (this != null && !this.isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}
}
