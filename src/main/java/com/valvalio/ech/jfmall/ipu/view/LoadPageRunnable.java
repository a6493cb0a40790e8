/*
 * Shows HTML already read by CachedWebView. It builds the page URL from the owner's baseUrl and
 * path, syncs JF cookies for it, and loads the content with that base URL.
 */
package com.valvalio.ech.jfmall.ipu.view;

import com.valvalio.ech.jfmall.ipu.util.FileUtil;

class LoadPageRunnable implements Runnable {
	private final CachedWebView owner;
	private final String path;
	private final String htmlContent;

	LoadPageRunnable(final CachedWebView pOwner, String pPath, String pHtmlContent) {
		this.owner = pOwner;
		this.path = pPath;
		this.htmlContent = pHtmlContent;
	}

	public void run() {

		String url = FileUtil.connectFilePath(
				this.owner.baseUrl, this.path);
		CachedWebView.synJFCookies(this.owner.getContext(), url);
		this.owner
				.loadDataWithBaseURL(url, this.htmlContent, "text/html", "UTF-8",  null);

	}
}
