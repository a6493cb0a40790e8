package com.valvalio.ech.jfmall.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * A tapped keyword is searched for as a ware name.
 */
class KeywordClickListener implements View.OnClickListener {
	final KeywordSearchActivity activity;

	KeywordClickListener(KeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("wareName", ((TextView) v).getText().toString().trim());
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_list_activity"), SearchResultActivity.class,
				bundle, activity);
	}
}
