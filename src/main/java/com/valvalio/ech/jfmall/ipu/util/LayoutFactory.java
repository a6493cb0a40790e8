/*
 * Builds a vertical LinearLayout whose layout params come from LayoutParamsUtil.getFillParams,
 * ready for callers to add child views.
 */
package com.valvalio.ech.jfmall.ipu.util;

import android.content.Context;
import android.widget.LinearLayout;

public class LayoutFactory {
	@SuppressWarnings("deprecation")
	public static LinearLayout createLinearLayout(Context context){
		LinearLayout linear = new LinearLayout(context);
		linear.setLayoutParams(LayoutParamsUtil.getFillParams(LinearLayout.LayoutParams.class));
		linear.setOrientation(LinearLayout.VERTICAL);
		return linear;
		
	}
}
