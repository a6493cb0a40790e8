/*
 * An image view used as a progress indicator. Its frame animation is started or stopped on window
 * focus changes, and show and dismiss switch its visibility; GONE frees its layout space.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * @Scope 进度条
 *
 */
public class JFMallProgressBar extends ImageView {
	private AnimationDrawable animation = null;
	
	public JFMallProgressBar(Context context) {
		super(context);
	}
	
	public JFMallProgressBar(Context context, AttributeSet attr){
		super(context, attr);
	}
	
	public JFMallProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void dismiss() {
		setVisibility(View.GONE);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The image drawable is checked before the background. If neither is an AnimationDrawable,
		// the one found earlier is still toggled.
		if (getDrawable() instanceof AnimationDrawable) {
			animation = (AnimationDrawable) getDrawable();
		} else if (getBackground() instanceof AnimationDrawable) {
			animation = (AnimationDrawable) getBackground();
		}
		if (animation != null) {
			// Each focus change, gained or lost, flips the animation between running and stopped.
			if (animation.isRunning()) {
				animation.stop();
			} else {
				animation.start();
			}
		}
	}
	
	public void show() {
		setVisibility(View.VISIBLE);
	}
}
