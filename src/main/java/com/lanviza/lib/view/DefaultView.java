package com.lanviza.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 无数据时的默认页面
 */
public class DefaultView extends LinearLayout {

	public DefaultView(Context context) {
		super(context);
	}

	public DefaultView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
