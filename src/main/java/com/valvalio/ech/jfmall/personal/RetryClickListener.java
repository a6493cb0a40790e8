package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Fetches the order again after a failure.
 */
class RetryClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;

	RetryClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.errorLayout.setVisibility(View.GONE);
		activity.loadDataThread();
	}
}
