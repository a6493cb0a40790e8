/*
 * Runnable that calls requestLayout on a HorizontalListView, so the request can be posted for
 * later.
 */
package com.valvalio.ech.jfmall.ipu.view;

class LayoutRequester implements Runnable {

	final HorizontalListView listView;

	LayoutRequester(final HorizontalListView pListView) {
		this.listView = pListView;
	}

	public void run() {
		this.listView.requestLayout();
	}

}
