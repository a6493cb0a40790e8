package com.mivatix.android.mc10086.activity;

import android.app.TabActivity;
import android.view.View;

/**
 * WLAN列表：搜索按钮检索，省份、城市按钮打开选择器，标题栏"收藏"切换到收藏标签，其余分享
 */
class WlanSearchClickListener implements View.OnClickListener {
	final WlanInformationActivity activity;

	WlanSearchClickListener(WlanInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.searchButton) {
			activity.dismissPopupWindow();
			activity.searchByKeyword();
		} else if (id == R.id.firstButton || id == R.id.secondButton) {
			activity.pickerView.showPickerView();
		} else if (id == R.id.btnShare && activity.getParent() instanceof TabActivity) {
			((TabActivity) activity.getParent()).getTabHost().setCurrentTab(2);
		} else {
			activity.share(activity);
		}
	}
}
