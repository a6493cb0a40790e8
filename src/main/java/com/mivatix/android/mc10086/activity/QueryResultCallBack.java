package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.callcosthistory.CallCostHistoryRetDataBean;

/**
 * 月账单(1101)结果：显示账单，出错时显示提示
 */
class QueryResultCallBack implements ICallBack {
	final HistoryListActivity activity;

	QueryResultCallBack(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof CallCostHistoryRetDataBean) {
			HistoryListActivity.onQueryResult(activity, retDataBean);
		} else {
			CallCostHistoryRetDataBean empty = new CallCostHistoryRetDataBean();
			empty.setRetCode(retDataBean == null ? 0 : retDataBean.getRetCode());
			empty.setMessage(retDataBean == null ? null : retDataBean.getMessage());
			HistoryListActivity.onQueryResult(activity, empty);
		}
	}
}
