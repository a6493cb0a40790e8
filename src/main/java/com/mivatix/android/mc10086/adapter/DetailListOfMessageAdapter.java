package com.mivatix.android.mc10086.adapter;

import android.content.Context;

import com.mivatix.android.userdef.detaillist.DetailOfMessageItemBean;

import java.util.List;

/**
 * 短信/彩信详单
 */
public class DetailListOfMessageAdapter extends DetailListRowsAdapter<DetailOfMessageItemBean> {

	public DetailListOfMessageAdapter(Context context, List<DetailOfMessageItemBean> items) {
		super(context, items);
	}

	@Override
	String[] row(DetailOfMessageItemBean item) {
		return new String[] { item.getOtherTel() + "  " + item.getCommunicationWay(), item.getStartTime() + "  " + item.getCommunicationPlace() + "  " + item.getCommunicationFee() };
	}
}
