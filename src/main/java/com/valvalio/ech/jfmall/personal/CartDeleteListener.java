package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Deletes the checked rows.
 */
class CartDeleteListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	CartDeleteListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteSelectedItems();
	}
}
