package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * Sort by time, newest first.
 */
class SortTimeClickListener implements View.OnClickListener {
	final ICanExchangeWareActivity activity;

	SortTimeClickListener(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SortPriceClickListener.sort(activity, (Button) v, "CREATE_TIME", "DESC");
	}
}
