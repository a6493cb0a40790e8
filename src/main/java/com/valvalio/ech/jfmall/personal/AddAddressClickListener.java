package com.valvalio.ech.jfmall.personal;

import android.content.Intent;
import android.view.View;

/**
 * Opens the form for a new address; a saved one (RESULT_OK) reloads the list.
 */
class AddAddressClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	AddAddressClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ModifyAddrActivity.class).putExtra("type", 0), 1);
	}
}
