package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 营业厅列表：搜索按钮检索，省份、城市按钮打开选择器，标题栏按钮分享
 */
class SearchClickListener implements View.OnClickListener {
	final BusinesShallInformationActivity activity;

	SearchClickListener(BusinesShallInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.business_hall_input_info_btn) {
			BusinesShallInformationActivity.dismissPopupWindow(activity);
			BusinesShallInformationActivity.searchInputContent(activity);
		} else if (id == R.id.business_hall_local_provice || id == R.id.business_hall_local_city) {
			activity.pickerView.showPickerView();
		} else {
			activity.share(activity);
		}
	}
}
