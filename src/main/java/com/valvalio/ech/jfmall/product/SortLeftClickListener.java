package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * Sort by points; pressed again, the order turns.
 */
class SortLeftClickListener implements View.OnClickListener {
	final ProductListActivity activity;

	SortLeftClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean again = activity.selectedButtonId == v.getId();
		sort(activity, (Button) v, "INTEGRAL_VALUE", again && "ASC".equals(activity.sortOrder) ? "DESC" : "ASC");
	}

	/** Selects the button and reloads the list from its first page in the new order. */
	static void sort(ProductListActivity activity, Button button, String field, String order) {
		activity.sortLeftButton.setSelected(false);
		activity.sortMiddleButton.setSelected(false);
		activity.sortRightButton.setSelected(false);
		button.setSelected(true);
		activity.selectedButtonId = button.getId();
		activity.sortField = field;
		activity.sortOrder = order;
		activity.pageIndex = 1;
		activity.productList.clear();
		activity.productAdapter.clean();
		activity.productAdapter.notifyDataSetChanged();
		activity.loadProducts();
	}
}
