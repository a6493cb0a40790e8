package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling a wait leaves the cart as it is shown.
 */
class CartProgressCancelListener implements OnProgressCancelCallBack {
	final ShoppingCartActivity activity;

	CartProgressCancelListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.isLoading = false;
	}
}
