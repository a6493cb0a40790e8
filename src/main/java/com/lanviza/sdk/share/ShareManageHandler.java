/*
 * Forwards `ShareManage`'s posted codes to the owner's current listener: 0 means success, 1 means
 * error with the `Throwable` in `obj`, and 2 means cancel. Other codes, or a null listener, are
 * ignored.
 */
package com.lanviza.sdk.share;

import android.os.Handler;
import android.os.Message;

class ShareManageHandler extends Handler {
	final ShareManage owner;

	ShareManageHandler(ShareManage shareManage) {
		owner = shareManage;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.shareListener != null) {
			switch (msg.what) {
			case 0:// 接收分享成功
				owner.shareListener.showSucceed();
				break;
			case 1:// 接收分享错误消息
				Throwable error = (Throwable) msg.obj;
				owner.shareListener.showError(error);
				break;
			case 2:// 接收分享取消消息
				owner.shareListener.showCancle();
				break;
			}
		}
	}

}
