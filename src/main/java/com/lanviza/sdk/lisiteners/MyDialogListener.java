/*
 * Single callback that receives a string content when a dialog button is clicked.
 */
package com.lanviza.sdk.lisiteners;

public interface MyDialogListener {

	void onBtnClick(String content);

}
