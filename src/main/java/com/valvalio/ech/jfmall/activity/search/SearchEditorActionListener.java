/*
 * Runs the same search as the search button when the editor action fires, but with no double-click
 * guard. Before starting the results page it also pushes a navigation Record onto ActivityUtil's
 * shared stack.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.entity.Record;
import com.valvalio.ech.jfmall.ipu.util.ActivityUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

/* 监听输入框是否输入换行符Enter */
class SearchEditorActionListener implements TextView.OnEditorActionListener{
	
	final SearchMenuActivityHasHirstory activity;
	
	SearchEditorActionListener(SearchMenuActivityHasHirstory activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		this.activity.dismissInput(v);
		this.activity.keyword = activity.searchEdit.getText().toString().trim();
		this.activity.checkFormat(this.activity.keyword);
		// validInput was just set by checkFormat; an invalid keyword skips history, the stack push
		// and navigation.
		if (this.activity.validInput) {
			this.activity.historyDao.insertHistory(this.activity.database, this.activity.keyword);
			Intent intent = new Intent(this.activity, IpuRootActivity.class);
			intent.putExtra("urlStr", this.activity.buildSearchUrl(this.activity.keyword));
			intent.putExtra("pageTitle", SearchMenuActivityHasHirstory.PAGE_TITLE);
			// The record pairs the special-topic layout id with the intent and this activity; the
			// search button path does not push one.
			ActivityUtil.getInstance().activity_stack.push(new Record(
					String.valueOf(GeneralUtil.findLayoutID("jfmall_special_topic_layout")), intent, this.activity));
			this.activity.startActivity(intent);
		}
		// Returns true for every action id, valid input or not, so each editor action is consumed
		// here.
		return true;
	}
}
