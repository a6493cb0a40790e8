package com.valvalio.ech.jfmall.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * An address opens the form to change or delete it (type 1); a change answers RESULT_OK, a
 * deletion -2 with its position.
 */
class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressListActivity activity;

	AddressItemClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivityForResult(new Intent(activity, ModifyAddrActivity.class).putExtra("type", 1)
				.putExtra("address", activity.addressList.get(position)).putExtra("position", position)
				.putExtra("size", activity.addressList.size()), 1);
	}
}
