package com.valvalio.ech.jfmall.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;


/**
 * 15 not logged in; 7 a failure (obj the message, else arg1 the code), with the retry shown.
 */
class OrderDetailHandler extends Handler {
	final OrderDetailActivity activity;

	OrderDetailHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		if (activity.isFinishing())
			return;
		if (msg.what == Global.CONNECTION_OUTTIME) {
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogListener, "noLogin", false, null);
		} else if (msg.what == Global.INTEL_ERROR) {
			activity.errorLayout.setVisibility(View.VISIBLE);
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogListener, "", true,
					null);
		}
	}
}
