package com.valvalio.ech.jfmall.search;

import android.view.View;
import android.widget.Button;

/**
 * Sort by points; pressed again, the order turns.
 */
class SortPriceClickListener implements View.OnClickListener {
	final SearchResultActivity activity;

	SortPriceClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean again = activity.selectedSortId == v.getId();
		sort(activity, (Button) v, "INTEGRAL_VALUE", again && "ASC".equals(activity.sortOrder) ? "DESC" : "ASC");
	}

	/** Selects the button and searches again from the first page in the new order. */
	static void sort(SearchResultActivity activity, Button button, String field, String order) {
		activity.sortPriceButton.setSelected(false);
		activity.sortSellButton.setSelected(false);
		activity.sortTimeButton.setSelected(false);
		button.setSelected(true);
		activity.selectedSortId = button.getId();
		activity.sortField = field;
		activity.sortOrder = order;
		reload(activity);
	}

	static void reload(SearchResultActivity activity) {
		activity.pageNo = 1;
		activity.products.clear();
		activity.productAdapter.clean();
		activity.productAdapter.notifyDataSetChanged();
		activity.loadProducts();
	}
}
