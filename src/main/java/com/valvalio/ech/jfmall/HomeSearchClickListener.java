/*
 * Opens the search screen with history when the search control is tapped. The intent is started
 * through the fragment itself, while the activity only serves as the intent's context.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.activity.search.SearchMenuActivityHasHirstory;

/**
 * 搜索点击事件
 */
class HomeSearchClickListener implements View.OnClickListener {
	
	
	final JFMalllHomeFragment fragment;
	
	
	HomeSearchClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, SearchMenuActivityHasHirstory.class);
		fragment.startActivity(intent);
	}	
}
