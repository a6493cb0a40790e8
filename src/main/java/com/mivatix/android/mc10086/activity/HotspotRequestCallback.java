package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotRetDataBean;

/**
 * 附近WLAN热点(90)：保存结果并在地图上显示
 */
class HotspotRequestCallback implements ICallBack {
	final WlanBaiduMapActivity activity;

	HotspotRequestCallback(WlanBaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof WlanHotspotRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			activity.retData = (WlanHotspotRetDataBean) retDataBean;
			activity.hotspotList = activity.retData.getHotspotList();
			activity.hotspotListCopy = activity.hotspotList;
		} else {
			activity.hotspotList = null;
		}
		WlanBaiduMapActivity.initMapView(activity);
	}
}
