/*
 * Adapts HomeScoreItem objects for a list built from the given row layout. BaseListAdapter hands
 * each row's ViewHolder and item to bindView.
 */
package com.valvalio.ech.jfmall;

import android.content.Context;

import com.valvalio.ech.jfmall.adapter.BaseListAdapter;
import com.valvalio.ech.jfmall.adapter.ViewHolder;
import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.List;

/**
 * 积分区间列表适配
 */
class HomeScoreRangeAdapter extends BaseListAdapter<HomeScoreItem> {
	
	
	final JFMalllHomeFragment fragment;	
	
	HomeScoreRangeAdapter(JFMalllHomeFragment aFragment, Context context, int resId,
			List<HomeScoreItem> items) {
		super(context, resId, items);
		fragment = aFragment;
	}
	
	@Override
	protected void bindView(ViewHolder holder, HomeScoreItem item) {
		// Writes the item's score range into the row's view whose id is looked up by the name
		// "score_range" each time a row is bound.
		holder.setText(GeneralUtil.findID("score_range"), item.getScoreRange());		
	}
}
