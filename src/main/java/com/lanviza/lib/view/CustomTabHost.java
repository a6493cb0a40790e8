package com.lanviza.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

/**
 * 页面的TabHost
 */
public class CustomTabHost extends TabHost {

	public CustomTabHost(Context context) {
		super(context);
	}

	public CustomTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 标签数 */
	public int getTabCount() {
		return getTabWidget().getTabCount();
	}
}
