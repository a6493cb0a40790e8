package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Opens the cart.
 */
class AddressCartClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	AddressCartClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_shoppingcart_activity"), ShoppingCartActivity.class,
				activity);
	}
}
