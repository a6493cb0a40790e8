package com.valvalio.ech.jfmall.personal;

import android.os.Handler;
import android.os.Message;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

/**
 * The DAO's failures: 7 a server or network error (obj the message, else arg1 the code), 15 the
 * login has timed out. Either ends the loading and says so.
 */
class CurValueHandler extends Handler {
	final PersonalCurValueActivity activity;

	CurValueHandler(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != Global.INTEL_ERROR && msg.what != Global.CONNECTION_OUTTIME)
			return;
		activity.grantLoading = activity.exchangeLoading = activity.useLoading = false;
		ModuleInterface.getInstance().dismissProgressDialog();
		if (activity.isFinishing())
			return;
		if (msg.what == Global.CONNECTION_OUTTIME) {
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogListener, "noLogin", false, null);
			return;
		}
		String text = msg.obj != null ? (String) msg.obj
				: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
						+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
		ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogListener, "", true, null);
	}
}
