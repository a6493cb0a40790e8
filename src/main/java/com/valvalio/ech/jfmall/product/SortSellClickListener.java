package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * Sort by sales, most sold first.
 */
class SortSellClickListener implements View.OnClickListener {
	final ICanExchangeWareActivity activity;

	SortSellClickListener(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SortPriceClickListener.sort(activity, (Button) v, "SALE_AMOUNT", "DESC");
	}
}
