package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearRetDataBean;

/**
 * 附近营业厅(4)返回：保存结果并在地图上显示
 */
class HallQueryCallBack implements ICallBack {
	final BusinesShallBaiduMapActivity activity;

	HallQueryCallBack(BusinesShallBaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof HallWLanPosNearRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			activity.retData = (HallWLanPosNearRetDataBean) retDataBean;
			activity.nodes = activity.retData.getHallWLanPosNearList();
			activity.allNodes = activity.nodes;
		} else {
			activity.nodes = null;
		}
		activity.setupMap();
	}
}
