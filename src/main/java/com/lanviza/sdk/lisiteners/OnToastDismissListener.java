/*
 * Single no-argument callback for when a toast is dismissed.
 */
package com.lanviza.sdk.lisiteners;

public interface OnToastDismissListener {
	void onDimess();
}
