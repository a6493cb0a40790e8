package com.mivatix.android.mc10086.adapter;

import android.content.Context;

import com.mivatix.android.userdef.detaillist.DetailOfMealItemBean;

import java.util.List;

/**
 * 套餐及固定费详单
 */
public class DetailListOfMealAdapter extends DetailListRowsAdapter<DetailOfMealItemBean> {

	public DetailListOfMealAdapter(Context context, List<DetailOfMealItemBean> items) {
		super(context, items);
	}

	@Override
	String[] row(DetailOfMealItemBean item) {
		return new String[] { item.getMealName(), item.getUseCycle() + "  " + item.getDeductionTime() + "  " + item.getFee() };
	}
}
