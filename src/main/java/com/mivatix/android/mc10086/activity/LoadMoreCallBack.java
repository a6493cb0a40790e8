package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotRetDataBean;

/**
 * WLAN列表上拉加载(90)：追加下一页
 */
class LoadMoreCallBack implements ICallBack {
	final WlanInformationActivity activity;

	LoadMoreCallBack(WlanInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.searching = false;
		activity.hotspotListView.stopLoadMore();
		activity.appendHotspotPage(retDataBean instanceof WlanHotspotRetDataBean
				&& retDataBean.getRetCode() == BusinessManager.SUCCESS ? (WlanHotspotRetDataBean) retDataBean : null);
	}
}
