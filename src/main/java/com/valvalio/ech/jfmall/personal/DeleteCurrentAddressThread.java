package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.AddressListActivityDao;
import com.valvalio.ech.jfmall.entity.AddressModel;

/**
 * Deletes the address of the form (busicode scshdz); then the form closes (what=2).
 */
class DeleteCurrentAddressThread extends Thread {
	final ModifyAddrActivity activity;
	final AddressModel address;

	DeleteCurrentAddressThread(ModifyAddrActivity activity, AddressModel address) {
		this.activity = activity;
		this.address = address;
	}

	@Override
	public void run() {
		if (new AddressListActivityDao().deleteAddress(activity, activity.handler, address.getAddr_id(),
				activity.currentUser))
			activity.handler.sendEmptyMessage(2);
	}
}
