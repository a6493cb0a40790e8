package com.valvalio.ech.jfmall.product;

/**
 * Loads the next page while the list shows its loading footer.
 */
class RankBrandThread extends RankLoadThread {
	RankBrandThread(WareRankDispatchActivity activity) {
		super(activity);
	}
}
