package com.valvalio.ech.jfmall.utils;

import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.view.AreaListItem;

import java.util.HashMap;

/**
 * Answers the chosen province, city and district (result 999, extra "retData": their names and
 * codes).
 */
class OkClickListener implements View.OnClickListener {
	final AddressSelectedActivity activity;

	OkClickListener(AddressSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> retData = new HashMap<String, String>();
		put(retData, "province", activity.provinceAdapter.getItemData(activity.provinceWheel.getCurrentItem()));
		put(retData, "city", activity.cityAdapter.getItemData(activity.cityWheel.getCurrentItem()));
		put(retData, "area", activity.areaAdapter.getItemData(activity.areaWheel.getCurrentItem()));
		activity.setResult(999, new Intent().putExtra("retData", retData));
		activity.finish();
	}

	private static void put(HashMap<String, String> retData, String level, AreaListItem item) {
		retData.put(level + "Name", item.getName());
		retData.put(level + "Code", item.getId());
	}
}
