package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * The ranking of all time (topType 0, the one shown first).
 */
class RankSortMiddleListener implements View.OnClickListener {
	final WareRankDispatchActivity activity;

	RankSortMiddleListener(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RankSortLeftListener.rank(activity, (Button) v, "0");
	}
}
