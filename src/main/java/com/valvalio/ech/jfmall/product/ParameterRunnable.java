package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.module.ModuleInterface;

/**
 * Shows the fetched description and closes the waiting dialog.
 */
class ParameterRunnable implements Runnable {
	final ProductParameterActivity activity;

	ParameterRunnable(ProductParameterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.webView.loadDataWithBaseURL(null, activity.productDetail == null ? "" : activity.productDetail,
				"text/html", "UTF-8", null);
	}
}
