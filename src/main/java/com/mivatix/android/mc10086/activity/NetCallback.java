package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.advertisements.AdvertisementsRetDataBean;
import com.mivatix.android.userdef.push.PushRetDataBean;

/**
 * 首页的网络回调：广告(97)显示轮播，推送(99)存入本地消息
 */
class NetCallback implements ICallBack {
	final MainHomePageActivity activity;

	NetCallback(MainHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		boolean ok = retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS;
		if (type == 97) {
			if (ok && retDataBean instanceof AdvertisementsRetDataBean) {
				activity.advertisements = ((AdvertisementsRetDataBean) retDataBean).getAddList();
				activity.showBanner(activity.advertisements);
			} else {
				activity.clearBanner();
			}
		} else if (type == 99 && ok && retDataBean instanceof PushRetDataBean) {
			activity.savePushMessages(((PushRetDataBean) retDataBean).getArrPush());
		}
	}
}
