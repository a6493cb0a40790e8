package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotRetDataBean;

/**
 * WLAN热点第一页(90)：按返回的省市定位选择器并显示列表
 */
class HotspotListCallBack implements ICallBack {
	final WlanInformationActivity activity;

	HotspotListCallBack(WlanInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.onKeywordSearchResult(retDataBean instanceof WlanHotspotRetDataBean
				&& retDataBean.getRetCode() == BusinessManager.SUCCESS ? retDataBean : new WlanHotspotRetDataBean());
	}
}
