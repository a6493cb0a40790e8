package com.valvalio.ech.jfmall.product;

import android.view.View;

/**
 * A kind of the strip (its position is the view's tag) becomes the chosen one.
 */
class MoreButtonClickListener implements View.OnClickListener {
	final BigKindWareShowActivity activity;

	MoreButtonClickListener(BigKindWareShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.itemClick((Integer) v.getTag());
	}
}
