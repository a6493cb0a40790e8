package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.utils.NumChangeListener;

/**
 * A quantity chosen in the dialog is sent for its row.
 */
class CartNumChangeListener implements NumChangeListener {
	final ShoppingCartActivity activity;

	CartNumChangeListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNumChanged(int position, int num) {
		activity.changeProductNum(position, num);
	}
}
