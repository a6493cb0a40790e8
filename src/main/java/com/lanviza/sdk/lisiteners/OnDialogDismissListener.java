/*
 * One-method callback whose argument hands a redirect URL string to the listener.
 */
package com.lanviza.sdk.lisiteners;

/**
 * 通用提示框隐藏
 */
public interface OnDialogDismissListener {

	void onDialogDimess(String redirectUrl);

}
