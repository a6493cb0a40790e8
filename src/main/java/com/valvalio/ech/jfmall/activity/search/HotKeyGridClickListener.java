/*
 * Handles taps on the hot-keyword grid. It saves the tapped term to history, then opens
 * IpuRootActivity with a search URL for that term and the fixed results title, exactly as the
 * gallery listener does.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

class HotKeyGridClickListener implements AdapterView.OnItemClickListener{

	final SearchMenuActivityHasHirstory activity;
	
	HotKeyGridClickListener(SearchMenuActivityHasHirstory activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Positions index activity.hotKeys, the same list SearchHandler gives to the grid's
		// adapter, so a tapped cell maps to its term.
		this.activity.historyDao.insertHistory(this.activity.database, this.activity.hotKeys.get(position).getTermName());
		Intent intent = new Intent(this.activity, IpuRootActivity.class);
		intent.putExtra("urlStr", this.activity.buildSearchUrl(activity.hotKeys.get(position).getTermName()));
		intent.putExtra("pageTitle", SearchMenuActivityHasHirstory.PAGE_TITLE);
		this.activity.startActivity(intent);
	}
}
