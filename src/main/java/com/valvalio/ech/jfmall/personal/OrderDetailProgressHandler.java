package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the load leaves the order.
 */
class OrderDetailProgressHandler implements OnProgressCancelCallBack {
	final OrderDetailActivity activity;

	OrderDetailProgressHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
