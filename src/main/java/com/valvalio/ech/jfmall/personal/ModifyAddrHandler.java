package com.valvalio.ech.jfmall.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

/**
 * 1 the address was saved (RESULT_OK); 2 it was deleted (-2 with its position); either closes the
 * form. 15 not logged in; 7 and 8 failures (obj the message, else arg1 the code).
 */
class ModifyAddrHandler extends Handler {
	final ModifyAddrActivity activity;

	ModifyAddrHandler(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		if (activity.isFinishing())
			return;
		switch (msg.what) {
		case 1:
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			return;
		case 2:
			activity.setResult(-2, new Intent().putExtra("position", activity.position));
			activity.finish();
			return;
		case Global.CONNECTION_OUTTIME:
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogClickListener, "noLogin", false, null);
			return;
		case Global.INTEL_ERROR:
		case 8:
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogClickListener, "",
					true, null);
		}
	}
}
