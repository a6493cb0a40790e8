/*
 * On the UI thread, first shows the path in the page stack view, then loads it into the given web
 * view; exceptions from either step are only printed.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import com.valvalio.ech.jfmall.ipu.view.CachedWebView;

class ShowViewRunnable implements Runnable {

	private final String pagePath;
	private final CachedWebView view;
	final IpuRootActivity activity;

	ShowViewRunnable(IpuRootActivity activity, String pagePath,
			CachedWebView view) {
		this.activity = activity;
		this.pagePath = pagePath;
		this.view = view;
	}

	public void run() {
		try {
			activity.getFlipperLayout().showView(pagePath, false);
			activity.loadPageUrl(this.view, this.pagePath);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
