package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.position.QueryPositionRetDataBean;

/**
 * 营业厅列表首次查询(5)的结果
 */
class QueryCallback implements ICallBack {
	final BusinesShallInformationActivity activity;

	QueryCallback(BusinesShallInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		QueryPositionRetDataBean data = retDataBean instanceof QueryPositionRetDataBean
				&& retDataBean.getRetCode() == BusinessManager.SUCCESS ? (QueryPositionRetDataBean) retDataBean
						: new QueryPositionRetDataBean();
		BusinesShallInformationActivity.handleLocationResult(activity, data);
	}
}
