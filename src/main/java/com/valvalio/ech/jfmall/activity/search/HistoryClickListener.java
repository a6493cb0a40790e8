/*
 * Opens the results page for a tapped row of the history list that onCreate builds. It passes
 * IpuRootActivity a search URL built from that term, plus the fixed page title.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

class HistoryClickListener implements AdapterView.OnItemClickListener{

	final SearchMenuActivityHasHirstory activity;
	
	HistoryClickListener(SearchMenuActivityHasHirstory activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(this.activity, IpuRootActivity.class);
		// The position indexes activity.history, so this listener only fits a list whose adapter
		// shows that same list; onResume swaps in resumedHistory with its own listener.
		intent.putExtra("urlStr", this.activity.buildSearchUrl(this.activity.history.get(position)));
		intent.putExtra("pageTitle", SearchMenuActivityHasHirstory.PAGE_TITLE);
		this.activity.startActivity(intent);
	}
}
