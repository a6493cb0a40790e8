package com.mivatix.android.mc10086.adapter;

import android.content.Context;

import com.mivatix.android.userdef.detaillist.DetailOfOtherItemBean;

import java.util.List;

/**
 * 其他费用详单
 */
public class DetailListOfOtherAdapter extends DetailListRowsAdapter<DetailOfOtherItemBean> {

	public DetailListOfOtherAdapter(Context context, List<DetailOfOtherItemBean> items) {
		super(context, items);
	}

	@Override
	String[] row(DetailOfOtherItemBean item) {
		return new String[] { item.getBusinesssName(), item.getStartTime() + "  " + item.getFeeType() + "  " + item.getFee() };
	}
}
