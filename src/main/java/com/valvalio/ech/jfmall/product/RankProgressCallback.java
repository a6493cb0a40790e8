package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the load leaves the ranking.
 */
class RankProgressCallback implements OnProgressCancelCallBack {
	final WareRankDispatchActivity activity;

	RankProgressCallback(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
