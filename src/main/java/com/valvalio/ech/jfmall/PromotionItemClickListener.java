package com.valvalio.ech.jfmall;

import android.view.View;
import android.widget.AdapterView;

/**
 * A ware of the gallery opens its page.
 */
class PromotionItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	PromotionItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentIndex = position;
		activity.openProductDetail();
	}
}
