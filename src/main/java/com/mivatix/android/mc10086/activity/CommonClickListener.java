package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.R;

/**
 * 标题栏按钮：左侧返回，右侧及分享按钮分享当前页面
 */
class CommonClickListener implements View.OnClickListener {
	final CommonActivity activity;

	CommonClickListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.leftbtn) {
			activity.finish();
		} else {
			activity.share(activity);
		}
	}
}
