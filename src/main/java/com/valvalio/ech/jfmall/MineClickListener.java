package com.valvalio.ech.jfmall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.bean.ActivityRecord;
import com.valvalio.ech.jfmall.utils.AppManager;
import com.valvalio.ech.jfmall.utils.ResourceUtil;

/**
 * "Mine": the user centre.
 */
class MineClickListener implements View.OnClickListener {
	final HomeActivity activity;

	MineClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		open(activity, UserCenterActivity.class, "jfmall_user_center_layout");
	}

	/** Opens the screen and records it on the mall's stack under its layout, as the home's menu does. */
	static void open(HomeActivity activity, Class<? extends Activity> screen, String layout) {
		Intent intent = new Intent(activity, screen);
		activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		AppManager.getInstance(activity).activityStack.push(
				new ActivityRecord(String.valueOf(ResourceUtil.getResId(layout)), intent, activity));
	}
}
