package com.valvalio.ech.jfmall;

/**
 * Loads the wares of the home's gallery; the handler gets them as what 0.
 */
class InitThread extends Thread {
	final HomeActivity activity;

	InitThread(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		org.json.JSONArray rows = activity.dataDao.getHotWares(activity, activity.uiHandler);
		if (rows != null)
			activity.uiHandler.obtainMessage(0, activity.productLoader.load(activity, rows)).sendToTarget();
	}
}
