package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Fetches the addresses again.
 */
class RefreshAddressClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	RefreshAddressClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshLayout.setVisibility(View.GONE);
		activity.loadAddresses();
	}
}
