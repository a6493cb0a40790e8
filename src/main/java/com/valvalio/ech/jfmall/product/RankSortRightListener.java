package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * The newest wares (topType 2).
 */
class RankSortRightListener implements View.OnClickListener {
	final WareRankDispatchActivity activity;

	RankSortRightListener(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RankSortLeftListener.rank(activity, (Button) v, "2");
	}
}
