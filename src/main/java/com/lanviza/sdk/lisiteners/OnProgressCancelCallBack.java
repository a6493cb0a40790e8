/*
 * Single no-argument callback, handed to DialogManager.showProgressDialog through ModuleInterface.
 */
package com.lanviza.sdk.lisiteners;

/**
 * 加载状态下点击取消
 */
public interface OnProgressCancelCallBack {
	void onCancel();
}
