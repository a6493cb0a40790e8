package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling a wait keeps the list as shown.
 */
class AddressListProgressCancelListener implements OnProgressCancelCallBack {
	final AddressListActivity activity;

	AddressListProgressCancelListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}
}
