package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * Sort by points, cheapest first; pressed again, the order turns.
 */
class SortPriceClickListener implements View.OnClickListener {
	final ICanExchangeWareActivity activity;

	SortPriceClickListener(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean again = activity.sortButtonId == v.getId();
		sort(activity, (Button) v, "INTEGRAL_VALUE", again && "ASC".equals(activity.sortOrder) ? "DESC" : "ASC");
	}

	/** Selects the button and reloads the list from its first page in the new order. */
	static void sort(ICanExchangeWareActivity activity, Button button, String field, String order) {
		activity.sortPriceButton.setSelected(false);
		activity.sortSellButton.setSelected(false);
		activity.sortTimeButton.setSelected(false);
		button.setSelected(true);
		activity.sortButtonId = button.getId();
		activity.sortField = field;
		activity.sortOrder = order;
		activity.pageNo = 1;
		activity.products.clear();
		activity.productItemAdapter.clean();
		activity.productItemAdapter.notifyDataSetChanged();
		activity.loadProducts();
	}
}
