package com.valvalio.ech.jfmall.activity.category;

class LoadCategoryTask implements Runnable {

	LoadCategoryTask(JFMallCategoryActivity jfmallcategoryactivity) {
		activity = jfmallcategoryactivity;
	}

	@Override
	public void run() {
		try {
			activity.loadTopCategory();
			activity.handler.obtainMessage(-100).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final JFMallCategoryActivity activity;
}
