/*
 * Declares one no-argument callback, onDimess, with no return value; the method name is spelled as
 * declared.
 */
package com.android.common.sdk.Interface;

public interface OnToastDismissListener {
	void onDimess();
}
