package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.appmarket.AppMarketRetDataBean;

/**
 * 应用广场下一页(82)
 */
class StoreCallBack implements ICallBack {
	final MMStoreActivity activity;

	StoreCallBack(MMStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.showItems(retDataBean instanceof AppMarketRetDataBean
				&& retDataBean.getRetCode() == BusinessManager.SUCCESS
						? ((AppMarketRetDataBean) retDataBean).getAppList() : null);
	}
}
