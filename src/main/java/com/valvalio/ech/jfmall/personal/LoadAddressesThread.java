package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.AddressListActivityDao;
import com.valvalio.ech.jfmall.entity.AddressModel;

import java.util.ArrayList;

/**
 * Fetches the user's addresses (busicode cxshdz); they reach the handler as what=1, a failure from
 * the DAO.
 */
class LoadAddressesThread extends Thread {
	final AddressListActivity activity;

	LoadAddressesThread(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<AddressModel> addresses = new AddressListActivityDao().getAddressList(activity, activity.handler,
				activity.currentUser);
		if (addresses != null)
			activity.handler.obtainMessage(1, addresses).sendToTarget();
	}
}
