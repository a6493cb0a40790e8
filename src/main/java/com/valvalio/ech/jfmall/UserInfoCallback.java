package com.valvalio.ech.jfmall;

import android.view.View;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.AppManager;
import com.valvalio.ech.jfmall.utils.ResourceUtil;

/**
 * Shows the home's user, his name and points, once he is loaded.
 */
class UserInfoCallback implements ICallBack {
	final HomeActivity activity;

	UserInfoCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		UserModel user = AppManager.getInstance(activity).currentUser;
		((TextView) activity.loginContent.findViewById(ResourceUtil.getViewId("user_name"))).setText(user.getUserName());
		((TextView) activity.loginContent.findViewById(ResourceUtil.getViewId("user_score"))).setText(user.getUserScore());
		activity.loginContent.setVisibility(View.VISIBLE);
	}
}
