/*
 * Runs a typed search when the search button is clicked. It hides the keyboard, then trims and
 * validates the text through the activity. Valid input outside the fast-double-click window is
 * saved to history and opens the results page.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.util.ClickGuard;

class SearchButtonClickListener implements View.OnClickListener{
	
	final SearchMenuActivityHasHirstory activity;
	
	
	SearchButtonClickListener(SearchMenuActivityHasHirstory activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.dismissInput(v);
		this.activity.keyword = this.activity.searchEdit.getText().toString().trim();
		// checkFormat sets activity.validInput as a side effect, so it must run before that flag
		// is read on the next line.
		this.activity.checkFormat(this.activity.keyword);
		if (this.activity.validInput) {
			// 防止快速重复点击
			if (!ClickGuard.isFastDoubleClick()) {
				this.activity.historyDao.insertHistory(this.activity.database, this.activity.keyword);
				Intent intent = new Intent(this.activity, IpuRootActivity.class);
				intent.putExtra("urlStr", this.activity.buildSearchUrl(this.activity.keyword));
				intent.putExtra("pageTitle", SearchMenuActivityHasHirstory.PAGE_TITLE);
				this.activity.startActivity(intent);
			}
			// The click time is recorded on every valid click, even one the guard rejected.
			// Invalid input records nothing.
			ClickGuard.setLastClickTime(System.currentTimeMillis());
		}
	}

}
