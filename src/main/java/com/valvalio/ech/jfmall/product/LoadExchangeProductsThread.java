package com.valvalio.ech.jfmall.product;

/**
 * Loads the next page while the list shows its loading footer.
 */
class LoadExchangeProductsThread extends RefreshExchangeThread {
	LoadExchangeProductsThread(ICanExchangeWareActivity activity) {
		super(activity);
	}
}
