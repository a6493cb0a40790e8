package com.valvalio.ech.jfmall.product;

/**
 * The next page, loaded behind the list's footer instead of the progress dialog: the same fetch.
 */
class BrandDataThread extends ProductLoadThread {
	BrandDataThread(ProductListActivity activity) {
		super(activity);
	}
}
