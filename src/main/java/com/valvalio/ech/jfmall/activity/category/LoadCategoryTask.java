/*
 * Background job that fills the activity's categories and then posts LOAD_CATEGORY_DATA to its
 * handler. If loading throws, the exception is printed and no message is posted.
 */
package com.valvalio.ech.jfmall.activity.category;

import com.valvalio.ech.jfmall.utils.Global;

class LoadCategoryTask implements Runnable {

	LoadCategoryTask(JFMallCategoryActivity jfmallcategoryactivity) {
		activity = jfmallcategoryactivity;
	}

	@Override
	public void run() {
		try {
			activity.loadTopCategory();
			activity.handler.obtainMessage(Global.LOAD_CATEGORY_DATA).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final JFMallCategoryActivity activity;
}
