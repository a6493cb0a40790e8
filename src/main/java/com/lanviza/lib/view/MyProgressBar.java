/*
 * An ImageView whose drawable must be an AnimationDrawable; show and dismiss only change
 * visibility. The animation runs or stops on window focus changes.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class MyProgressBar extends ImageView {

	private AnimationDrawable anim = null;
	public MyProgressBar(Context context) {
		super(context);
		// The cast needs the drawable set at construction to be an AnimationDrawable or null;
		// without a drawable anim stays null and nothing animates.
		anim = (AnimationDrawable)getDrawable();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		anim = (AnimationDrawable)getDrawable();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		anim = (AnimationDrawable)getDrawable();
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	public void dismiss() {
		this.setVisibility(View.GONE);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Each focus change flips the animation, stopping it if running and starting it otherwise,
		// whatever hasWindowFocus says.
		if (anim != null) {
			if (anim.isRunning()) {
				anim.stop();
			} else {
				anim.start();
			}
		}
	}

}
