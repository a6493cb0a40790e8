package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * The month's ranking (topType 1).
 */
class RankSortLeftListener implements View.OnClickListener {
	final WareRankDispatchActivity activity;

	RankSortLeftListener(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		rank(activity, (Button) v, "1");
	}

	/** Selects the button and loads its ranking from the first page. */
	static void rank(WareRankDispatchActivity activity, Button button, String topType) {
		activity.hotByMonthButton.setSelected(false);
		activity.hotByHistoryButton.setSelected(false);
		activity.hotByNewButton.setSelected(false);
		button.setSelected(true);
		activity.selectedButtonId = button.getId();
		activity.sortType = topType;
		activity.pageIndex = 1;
		activity.productList.clear();
		activity.productAdapter.clean();
		activity.productAdapter.notifyDataSetChanged();
		activity.loadProducts();
	}
}
