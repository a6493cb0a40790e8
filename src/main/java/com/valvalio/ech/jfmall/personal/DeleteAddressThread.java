package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.AddressListActivityDao;

/**
 * Deletes the address (busicode scshdz); then the list is fetched again (what=2).
 */
class DeleteAddressThread extends Thread {
	final AddressListActivity activity;
	final String addrId;

	DeleteAddressThread(AddressListActivity activity, String addrId) {
		this.activity = activity;
		this.addrId = addrId;
	}

	@Override
	public void run() {
		if (new AddressListActivityDao().deleteAddress(activity, activity.handler, addrId, activity.currentUser))
			activity.handler.sendEmptyMessage(2);
	}
}
