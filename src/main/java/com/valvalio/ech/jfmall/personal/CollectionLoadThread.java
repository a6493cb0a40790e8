package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.CollectionDao;
import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;

/**
 * Fetches the first page of favourites; it reaches the handler as what=1 with arg1=1 (the list
 * starts afresh), a failure from the DAO.
 */
class CollectionLoadThread extends Thread {
	final MyCollectionActivity activity;

	CollectionLoadThread(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.collectionDao == null)
			activity.collectionDao = new CollectionDao();
		ArrayList<ProductModel> page = activity.collectionDao.getCollections(activity, activity.handler, 1,
				activity.pageSize);
		if (page != null)
			activity.handler.obtainMessage(1, 1, 0, page).sendToTarget();
	}
}
