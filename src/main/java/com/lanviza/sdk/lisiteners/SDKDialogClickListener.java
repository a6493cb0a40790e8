/*
 * Two-button dialog callback; each method receives a string flag from the dialog.
 */
package com.lanviza.sdk.lisiteners;

public interface SDKDialogClickListener {
	void leftButtonClick(String flag);

	void rightButtonClick(String flag);
}
