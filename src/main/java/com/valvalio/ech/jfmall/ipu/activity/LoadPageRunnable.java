/*
 * Loads a page into the activity's single web view on the UI thread; failures from loadPageUrl are
 * only printed.
 */
package com.valvalio.ech.jfmall.ipu.activity;

class LoadPageRunnable implements Runnable {

	private final String pagePath;
	final IpuRootActivity activity;

	LoadPageRunnable(IpuRootActivity activity, String pagePath) {
		this.activity = activity;
		this.pagePath = pagePath;
	}

	public void run() {
		try {
			activity.loadPageUrl(activity.singleWebView, pagePath);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
