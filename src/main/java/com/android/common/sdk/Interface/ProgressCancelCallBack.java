/*
 * Declares one no-argument cancel callback; HomeActivity passes an implementation to
 * showProgressDialog.
 */
package com.android.common.sdk.Interface;

/**
 * 显示Progress dialog的回调
 * 
 */
public abstract interface ProgressCancelCallBack {
	public abstract void onCancel();
}
