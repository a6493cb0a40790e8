package com.lanviza.cmcc.core.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * 页面销毁时释放视图占用的图片与监听
 */
public class GcMemoryUtil {

	public static void clearViewMemorys(View view) {
		if (view == null) {
			return;
		}
		view.setBackgroundDrawable(null);
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				clearViewMemorys(group.getChildAt(i));
			}
		}
	}
}
