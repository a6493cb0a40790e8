/*
 * Hides the activity's loading layout when run, so it belongs on the UI thread.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.view.View;

class HideProgressRunnable implements Runnable {

	final BaseActivity activity;

	HideProgressRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
