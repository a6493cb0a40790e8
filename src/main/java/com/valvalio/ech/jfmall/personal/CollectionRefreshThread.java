package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;

/**
 * Fetches the page pageNo of favourites; it reaches the handler as what=1, to be added to the list.
 */
class CollectionRefreshThread extends Thread {
	final MyCollectionActivity activity;

	CollectionRefreshThread(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ProductModel> page = activity.collectionDao.getCollections(activity, activity.handler,
				activity.pageNo, activity.pageSize);
		if (page != null)
			activity.handler.obtainMessage(1, 0, 0, page).sendToTarget();
	}
}
