package com.valvalio.ech.jfmall.personal;

import android.view.View;

import org.json.JSONArray;

/**
 * Deletes all favourites.
 */
class CleanClickListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	CleanClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JSONArray ids = new JSONArray();
		for (int i = 0; i < activity.products.size(); i++)
			ids.put(activity.products.get(i).getProduct_id());
		activity.cleanCollections(ids, "clean");
	}
}
