package com.valvalio.ech.jfmall.search;

import android.os.Bundle;
import android.view.View;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Searches with the form: the ware name, and the chosen brand and point range as their positions
 * in the lists (none for the first entry, "no filter").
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
		bundle.putString("wareBrand", brand > 0 ? String.valueOf(brand) : null);
		bundle.putString("valueLevel", range > 0 ? String.valueOf(range) : null);
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_list_activity"), SearchResultActivity.class,
				bundle, activity);
	}
}
