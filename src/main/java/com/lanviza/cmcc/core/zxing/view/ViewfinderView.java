package com.lanviza.cmcc.core.zxing.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 扫码取景框 (the library scanner's view draws it)
 */
public final class ViewfinderView extends com.lanviza.zxing.view.ViewfinderView {

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
