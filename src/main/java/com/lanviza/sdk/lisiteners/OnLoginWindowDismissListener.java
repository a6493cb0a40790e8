/*
 * Single no-argument callback, passed through ModuleInterface to LoginWindowManager when a login
 * window is shown.
 */
package com.lanviza.sdk.lisiteners;

/**
 * 登陆框隐藏后触发该事件
 */
public interface OnLoginWindowDismissListener {
	void onDismiss();
}
