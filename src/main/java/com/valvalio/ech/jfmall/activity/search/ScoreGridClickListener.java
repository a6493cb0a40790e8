/*
 * Opens IpuRootActivity on the URL stored in the tapped score-range grid cell, with the fixed
 * results title. It builds no search URL and writes no history entry.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

class ScoreGridClickListener implements AdapterView.OnItemClickListener{
	
	final SearchMenuActivityHasHirstory activity;
	
	ScoreGridClickListener(SearchMenuActivityHasHirstory activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(this.activity, IpuRootActivity.class);
		// Uses the same scoreItems list that onCreate passes to ScoreRangeAdapter, so the grid
		// position selects the shown item.
		intent.putExtra("urlStr", this.activity.scoreItems.get(position)
				.getScoreUrl());
		intent.putExtra("pageTitle", SearchMenuActivityHasHirstory.PAGE_TITLE);
		this.activity.startActivity(intent);
	}
}
