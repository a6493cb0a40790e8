/*
 * Opens IpuRootActivity on the URL carried by the tapped score-range item in the horizontal
 * gallery. Unlike the keyword listeners, it builds no search URL and writes nothing to history.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

class ScoreGalleryClickListener implements AdapterView.OnItemClickListener{
	final SearchMenuActivityHasHirstory activity;

	ScoreGalleryClickListener(SearchMenuActivityHasHirstory activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(this.activity, IpuRootActivity.class);
		// scoreItems comes from GlobalUtil in onCreate and is the same list given to the gallery's
		// adapter, so positions line up.
		intent.putExtra("urlStr", this.activity.scoreItems.get(position).getScoreUrl());
		intent.putExtra("pageTitle", SearchMenuActivityHasHirstory.PAGE_TITLE);
		this.activity.startActivity(intent);
	}
}
