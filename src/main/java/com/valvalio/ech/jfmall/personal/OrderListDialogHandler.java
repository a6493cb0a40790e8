package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * Closing the "not logged in" dialog opens the login window; other dialogs just close.
 */
class OrderListDialogHandler implements SDKDialogClickListener {
	final OrderListActivity activity;

	OrderListDialogHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String flag) {
		if ("noLogin".equals(flag))
			LoginReloadListener.show(activity, activity.callBack);
	}

	@Override
	public void rightButtonClick(String flag) {
		leftButtonClick(flag);
	}
}
