package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.CollectionDao;

import org.json.JSONArray;

/**
 * Deletes the favourites of the given ware ids (busicode scsc); then the list is fetched again
 * (what=2).
 */
class DeleteCollectionsThread extends Thread {
	final MyCollectionActivity activity;
	final JSONArray ids;

	DeleteCollectionsThread(MyCollectionActivity activity, JSONArray ids) {
		this.activity = activity;
		this.ids = ids;
	}

	@Override
	public void run() {
		if (new CollectionDao().deleteCollections(activity, activity.handler, ids))
			activity.handler.sendEmptyMessage(2);
	}
}
