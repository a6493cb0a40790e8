package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.businesslist.BusinessListRetDataBean;

/**
 * 业务办理首页的列表(30)
 */
class TransactCallBack implements ICallBack {
	final MainTransactPageActivity activity;

	TransactCallBack(MainTransactPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.businessList = retDataBean instanceof BusinessListRetDataBean
				&& retDataBean.getRetCode() == BusinessManager.SUCCESS
						? ((BusinessListRetDataBean) retDataBean).getMenuList() : null;
		MainTransactPageActivity.showBusinessList(activity, activity.businessList);
	}
}
