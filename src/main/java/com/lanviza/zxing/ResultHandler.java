package com.lanviza.zxing;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanviza.sdk.module.ModuleInterface;
import com.mivatix.android.mc10086.R;

/**
 * 充值卡识别页返回后的处理：5 显示识别出的密码（"nocamara"为没有摄像头），6 重新开始扫描
 */
class ResultHandler extends Handler {

	final CaptureActivity activity;

	ResultHandler(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			String password = String.valueOf(msg.obj);
			if ("nocamara".equals(password)) {
				Toast.makeText(activity, activity.getString(R.string.error_result), Toast.LENGTH_SHORT).show();
			} else if (!"".equals(password)) {
				ModuleInterface.getInstance().showDialog(activity, password, "",
						activity.getString(R.string.confirm), null, "", false, activity.dismissListener);
			}
			break;
		case 6:
			if (activity.captureHandler != null) {
				activity.captureHandler.restartPreviewAndDecode();
			}
			break;
		default:
			break;
		}
	}
}
