package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.entity.SimpleProductItem;
import com.valvalio.ech.jfmall.entity.WareKindItem;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * Loads the big kind's small kinds when none are known yet (the first becomes the chosen one),
 * then the chosen kind's page pageNo; the handler gets the kinds as what 2, the page as what 1, a
 * failure as what 7 (obj the server's message).
 */
class LoadKindProductsTask implements Runnable {
	final BigKindWareShowActivity activity;

	LoadKindProductsTask(BigKindWareShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.bigKindData.isGetting = true;
		if (activity.wareKinds.isEmpty()) {
			List<WareKindItem> kinds = activity.bigKindDao.getKinds(activity, activity.initialId);
			if (kinds == null) {
				activity.loadHandler.obtainMessage(Global.INTEL_ERROR, activity.bigKindDao.lastMessage).sendToTarget();
				return;
			}
			if (!kinds.isEmpty())
				activity.categoryId = kinds.get(0).getKindID();
			activity.loadHandler.obtainMessage(2, kinds).sendToTarget();
		}
		List<SimpleProductItem> page = activity.bigKindDao.getProducts(activity, activity.categoryId,
				activity.bigKindData.pageNo, activity.bigKindData.pageNum);
		if (page == null)
			activity.loadHandler.obtainMessage(Global.INTEL_ERROR, activity.bigKindDao.lastMessage).sendToTarget();
		else
			activity.loadHandler.obtainMessage(1, page).sendToTarget();
	}
}
