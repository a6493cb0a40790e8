/*
 * Declares one no-argument callback, onDismiss, with no return value, for a dismissed login
 * window.
 */
package com.android.common.sdk.Interface;

public interface OnLoginWindowDismissListener {
	void onDismiss();
}
