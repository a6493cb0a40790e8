package com.mivatix.android.mc10086.activity;

import android.os.Bundle;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 优惠活动页登录成功后打开该活动的抽奖
 */
class LoginCallBack implements ICallBack {
	final MyWebViewActivity activity;

	LoginCallBack(MyWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.getUserInfo();
		if (activity.islogin) {
			Bundle bundle = new Bundle();
			bundle.putString("formPage", "1");
			bundle.putString("proID", activity.actId);
			ModuleInterface.getInstance().startActivity(activity, LuckDrawActivity.class, bundle);
		}
	}
}
