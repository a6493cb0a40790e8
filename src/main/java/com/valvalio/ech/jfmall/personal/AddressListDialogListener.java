package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * "确定" on the deletion question deletes the address; closing the "not logged in" dialog opens
 * the login window.
 */
class AddressListDialogListener implements SDKDialogClickListener {
	final AddressListActivity activity;

	AddressListDialogListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String flag) {
		if ("noLogin".equals(flag))
			LoginReloadListener.show(activity, activity.callBack);
	}

	@Override
	public void rightButtonClick(String flag) {
		if ("delete".equals(flag))
			activity.deleteAddressOnServer(activity.addressList.get(activity.selectedPosition));
		else
			leftButtonClick(flag);
	}
}
