/*
 * Opens the result page for a tapped score range in IpuRootActivity. The position indexes
 * fragment.scoreItems directly, with no wrapping, so that list must line up with the adapter's
 * rows; the URL comes from the item and the title is fixed.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

/**
 * 积分区间点击事件
 */
class HomeScoreItemClickListener implements AdapterView.OnItemClickListener {
	
	
	final JFMalllHomeFragment fragment;
	
	HomeScoreItemClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.activity,
				IpuRootActivity.class);
		intent.putExtra("urlStr", fragment.scoreItems.get(position).getScoreUrl());
		intent.putExtra("pageTitle", "搜索结果");
		fragment.activity.startActivity(intent);
		
	}

}
