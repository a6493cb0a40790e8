/*
 * Declares callbacks for a dialog's right and left buttons; each receives a message type string,
 * so one listener can tell dialogs apart.
 */
package com.android.common.sdk.Interface;

/**
 * SDKDialog上按钮注册回调函数
 * 
 * 
 */
public abstract interface SDKDialogClickListener {
	public abstract void rightButtonClick(String messageType);

	public abstract void leftButtonClick(String messageType);
}
