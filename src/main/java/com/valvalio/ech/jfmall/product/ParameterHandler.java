package com.valvalio.ech.jfmall.product;

import android.os.Handler;
import android.os.Message;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

/**
 * The DAO's failures: 7 a network or server error (obj the message, else arg1 the code), 22 a
 * version error; both close the wait and say so.
 */
class ParameterHandler extends Handler {
	final ProductParameterActivity activity;

	ParameterHandler(ProductParameterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != Global.INTEL_ERROR && msg.what != Global.VERTION_ERROR)
			return;
		ModuleInterface.getInstance().dismissProgressDialog();
		String text = msg.obj != null ? (String) msg.obj
				: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
						+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
		if (!activity.isFinishing())
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogClickListener,
					"", true, null);
	}
}
