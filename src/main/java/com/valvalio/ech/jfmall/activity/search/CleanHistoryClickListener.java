/*
 * Clears all saved search history when its view is clicked, fetching the history database first if
 * the activity has none, and sends message 29 to the activity's handler only when clean returns a
 * positive count.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.view.View;

import com.valvalio.ech.jfmall.database.HistoryDatabase;

class CleanHistoryClickListener implements View.OnClickListener{
	final SearchMenuActivityHasHirstory activity;
	
	CleanHistoryClickListener(SearchMenuActivityHasHirstory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 清除历史搜索项
				if (this.activity.database == null) {
					this.activity.database = HistoryDatabase.getInstance(this.activity);
				}
				if (this.activity.historyDao.clean(this.activity.database) > 0) {
					this.activity.handler.sendEmptyMessage(29);
				} 
	}
}
