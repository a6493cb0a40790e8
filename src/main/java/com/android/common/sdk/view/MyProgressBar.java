/*
 * An ImageView that turns its drawable's animation on and off as the window gains or loses focus;
 * show and dismiss only change visibility.
 */
package com.android.common.sdk.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class MyProgressBar extends ImageView {
	private AnimationDrawable anim = null;

	public MyProgressBar(Context context) {
		super(context);
		// A null drawable leaves anim null. Any drawable that is not an AnimationDrawable makes
		// this cast throw.
		anim = (AnimationDrawable) getDrawable();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		anim = (AnimationDrawable) getDrawable();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		anim = (AnimationDrawable) getDrawable();
	}

	public void dismiss() {
		this.setVisibility(View.GONE);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Toggles instead of following hasWindowFocus: the first focus change starts the
		// animation, and the next one stops it.
		if (anim != null) {
			if (anim.isRunning()) {
				anim.stop();
			} else {
				anim.start();
			}
		}
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
	}
}
