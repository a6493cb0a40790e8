package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListRetDataBean;

import java.util.ArrayList;

/**
 * 售后网点列表(88)的结果
 */
class QueryResultCallback implements ICallBack {
	final QueryAfterSalesPlaceActivity activity;

	QueryResultCallback(QueryAfterSalesPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		QueryAfterSalesPlaceActivity.clearLoadingMore(activity);
		TerminalsaleListRetDataBean data;
		if (retDataBean instanceof TerminalsaleListRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS
				&& ((TerminalsaleListRetDataBean) retDataBean).getTerminalsaleList() != null) {
			data = (TerminalsaleListRetDataBean) retDataBean;
		} else {
			data = new TerminalsaleListRetDataBean();
			data.setTerminalsaleList(new ArrayList<com.mivatix.android.userdef.terminalsale.TerminalsaleListItemBean>());
		}
		QueryAfterSalesPlaceActivity.handleListResult(activity, data);
	}
}
