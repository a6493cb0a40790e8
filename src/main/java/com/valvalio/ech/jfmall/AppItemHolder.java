package com.valvalio.ech.jfmall;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * Shows the loaded wares in the home's gallery (on the UI thread).
 */
class AppItemHolder implements Runnable {
	final HomeActivity activity;

	AppItemHolder(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HomeActivity.initPromotionGallery(activity);
		ModuleInterface.getInstance().dismissProgressDialog();
	}
}
