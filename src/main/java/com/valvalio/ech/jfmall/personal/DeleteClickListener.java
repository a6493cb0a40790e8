package com.valvalio.ech.jfmall.personal;

import android.view.View;

import org.json.JSONArray;

/**
 * Deletes the checked favourites.
 */
class DeleteClickListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	DeleteClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JSONArray ids = new JSONArray();
		for (int i = 0; i < activity.products.size(); i++)
			if (activity.checkStates.get(i))
				ids.put(activity.products.get(i).getProduct_id());
		activity.deletCollections(ids);
	}
}
