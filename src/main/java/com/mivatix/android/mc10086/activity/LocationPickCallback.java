package com.mivatix.android.mc10086.activity;

import com.mivatix.android.mc10086.view.pickerview.OnConfirmedListener;

/**
 * 售后网点选择城市：保存当前标签的省市并重新查询第一页
 */
class LocationPickCallback implements OnConfirmedListener {
	final QueryAfterSalesPlaceActivity activity;

	LocationPickCallback(QueryAfterSalesPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed(String[] names, String[] codes) {
		if (activity.currentTab == 1) {
			activity.secondProvinceCode = codes[0];
			activity.secondCityCode = codes[1];
			QueryAfterSalesPlaceActivity.resetSecondPageIndex(activity);
			QueryAfterSalesPlaceActivity.resetSecondTotalPages(activity);
		} else {
			activity.firstProvinceCode = codes[0];
			activity.firstCityCode = codes[1];
			QueryAfterSalesPlaceActivity.resetFirstPageIndex(activity);
			QueryAfterSalesPlaceActivity.resetFirstTotalPages(activity);
		}
		QueryAfterSalesPlaceActivity.markFirstPage(activity);
		activity.requestPage();
	}
}
