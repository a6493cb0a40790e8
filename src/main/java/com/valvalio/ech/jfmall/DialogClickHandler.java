package com.valvalio.ech.jfmall;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * The failure dialog: "retry" loads the home's wares again, the other button only closes it.
 */
class DialogClickHandler implements SDKDialogClickListener {
	final HomeActivity activity;

	DialogClickHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().showProgressDialog(activity, activity.progressCancelListener);
		new InitThread(activity).start();
	}

	@Override
	public void leftButtonClick(String messageType) {
	}
}
