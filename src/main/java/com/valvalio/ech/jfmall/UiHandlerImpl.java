package com.valvalio.ech.jfmall;

import android.os.Handler;
import android.os.Message;

import com.android.common.sdk.Module.ModuleInterface;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.AppManager;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 0 the gallery's wares, 1 the user, 7 a failure (obj the server's message, else the network's), 8 a
 * user no longer logged in (his load's progress closes).
 */
class UiHandlerImpl extends Handler {
	final HomeActivity activity;

	UiHandlerImpl(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.productList = (List<?>) msg.obj;
			activity.dataLoaded = true;
			activity.refreshRunnable.run();
			break;
		case 1:
			AppManager.getInstance(activity).currentUser = (UserModel) msg.obj;
			AppManager.getInstance(activity).loggedIn = true;
			activity.loginChecked = true;
			ModuleInterface.getInstance().dismissProgressDialog();
			activity.updateCallback.updateUI(null, 1);
			break;
		case Global.INTEL_ERROR:
			ModuleInterface.getInstance().dismissProgressDialog();
			String text = msg.obj != null ? (String) msg.obj
					: activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			if (!activity.isFinishing())
				ModuleInterface.getInstance().showDialog(activity, text, "取消", "重试", activity.dialogClickListener, "retry");
			break;
		case 8:
			ModuleInterface.getInstance().dismissProgressDialog();
			break;
		default:
			break;
		}
	}
}
