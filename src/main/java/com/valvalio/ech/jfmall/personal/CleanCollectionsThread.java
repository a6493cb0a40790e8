package com.valvalio.ech.jfmall.personal;

import org.json.JSONArray;

/**
 * Deletes all the favourites shown (flag "clean"): the deletion of them all.
 */
class CleanCollectionsThread extends DeleteCollectionsThread {
	final String flag;

	CleanCollectionsThread(MyCollectionActivity activity, JSONArray ids, String flag) {
		super(activity, ids);
		this.flag = flag;
	}
}
