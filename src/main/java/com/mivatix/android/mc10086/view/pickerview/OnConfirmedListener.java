package com.mivatix.android.mc10086.view.pickerview;

/**
 * 选择器确定：各轮选中的名称和编码
 */
public interface OnConfirmedListener {
	void onConfirmed(String[] names, String[] codes);
}
