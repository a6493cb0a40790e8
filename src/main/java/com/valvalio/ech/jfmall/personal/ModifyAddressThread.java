package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.ShoppingCartDao;

/**
 * Saves the form over the address addrId (busicode xgshdz); then the form closes (what=1).
 */
class ModifyAddressThread extends Thread {
	final ModifyAddrActivity activity;
	final String addrId;

	ModifyAddressThread(ModifyAddrActivity activity, String addrId) {
		this.activity = activity;
		this.addrId = addrId;
	}

	@Override
	public void run() {
		if (ShoppingCartDao.call(activity, activity.handler, "xgshdz", SaveAddressThread.fields(activity, addrId)) != null)
			activity.handler.sendEmptyMessage(1);
	}
}
