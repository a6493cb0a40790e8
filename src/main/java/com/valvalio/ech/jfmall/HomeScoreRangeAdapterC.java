/*
 * Shows HomeScoreItem objects as rows of the given layout; BaseListAdapter supplies the ViewHolder
 * and item for each row to bindView.
 */
package com.valvalio.ech.jfmall;

import android.content.Context;

import com.valvalio.ech.jfmall.adapter.BaseListAdapter;
import com.valvalio.ech.jfmall.adapter.ViewHolder;
import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.List;

/**
 * 积分区间显示
 */
class HomeScoreRangeAdapterC extends BaseListAdapter<HomeScoreItem> {
	
	
	final JFMalllHomeFragment fragment;	
	
	HomeScoreRangeAdapterC(JFMalllHomeFragment aFragment, Context context, int resId,
			List<HomeScoreItem> items) {
		super(context, resId, items);
		fragment = aFragment;
	}
	
	@Override
	protected void bindView(ViewHolder holder, HomeScoreItem item) {
		// Puts the item's score range into the row view whose id GeneralUtil resolves from the
		// name "score_range" on every bind.
		holder.setText(GeneralUtil.findID("score_range"), item.getScoreRange());		
		
	}
}
