package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

/**
 * Fetches the user who has just logged in (busicode hqyhxx); then the ware is fetched again.
 */
class ConfirmUserTask extends Thread {
	final ProductDetailActivity activity;
	final String phoneNumber;

	ConfirmUserTask(ProductDetailActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void run() {
		activity.productDao.ConfirmLoginStatus(activity, activity.handler, phoneNumber);
		if (GlobalUtil.getInstance(activity).is_login)
			activity.handler.sendEmptyMessage(Global.REFRESH_PRO_DETAIL);
	}
}
