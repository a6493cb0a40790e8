package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.position.QueryPositionRetDataBean;

/**
 * 营业厅关键字检索(5)的结果
 */
class SearchCallback implements ICallBack {
	final BusinesShallInformationActivity activity;

	SearchCallback(BusinesShallInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		BusinesShallInformationActivity.handleSearchResult(activity,
				retDataBean instanceof QueryPositionRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS
						? (QueryPositionRetDataBean) retDataBean : null);
	}
}
