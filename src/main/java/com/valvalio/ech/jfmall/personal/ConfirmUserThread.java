package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.utils.GlobalUtil;

/**
 * Fetches the user who has just logged in (busicode hqyhxx); then the cart is fetched (what=2).
 */
class ConfirmUserThread extends Thread {
	final ShoppingCartActivity activity;
	final String mobileNo;

	ConfirmUserThread(ShoppingCartActivity activity, String mobileNo) {
		this.activity = activity;
		this.mobileNo = mobileNo;
	}

	@Override
	public void run() {
		activity.productDetailDao.ConfirmLoginStatus(activity, activity.updateHandler, mobileNo);
		if (GlobalUtil.getInstance(activity).is_login)
			activity.updateHandler.sendEmptyMessage(2);
	}
}
