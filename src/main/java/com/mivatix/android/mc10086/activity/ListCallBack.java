package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.businesslist.BusinessListRetDataBean;

/**
 * 业务列表下一页(30)的结果
 */
class ListCallBack implements ICallBack {
	final BusinessTransactionActivity activity;

	ListCallBack(BusinessTransactionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		BusinessTransactionActivity.onMoreDataLoaded(activity,
				retDataBean instanceof BusinessListRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS
						? (BusinessListRetDataBean) retDataBean : new BusinessListRetDataBean());
	}
}
