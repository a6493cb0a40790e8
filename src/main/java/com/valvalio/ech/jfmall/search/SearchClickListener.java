package com.valvalio.ech.jfmall.search;

import android.os.Bundle;
import android.view.View;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Searches with the form: the ware name, the chosen brand as the app's brand code (0 全球通, 1 神州行,
 * 2 动感地带: its position in the list less the first entry) and the point range as its position in
 * the list (none for the first entry, "no filter").
 */
class SearchClickListener implements View.OnClickListener {
	final SearchMenuActivity activity;

	SearchClickListener(SearchMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkFormat();
		if (!activity.formatValid)
			return;
		Bundle bundle = new Bundle();
		bundle.putString("wareName", activity.wareNameInput.getText().toString().trim());
		int brand = activity.userBrandSpinner.getSelectedItemPosition();
		int range = activity.pointRangeSpinner.getSelectedItemPosition();
		bundle.putString("wareBrand", brand > 0 ? String.valueOf(brand - 1) : null);
		bundle.putString("valueLevel", range > 0 ? String.valueOf(range) : null);
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_list_activity"), SearchResultActivity.class,
				bundle, activity);
	}
}
