/*
 * Runnable that finishes a home refresh on its fragment: it rebinds the data, hides the progress
 * overlay, ends the pull gesture and reveals the content.
 */
package com.valvalio.ech.jfmall;

import android.view.View;

class HomeRefreshTask implements Runnable {

	final JFMalllHomeFragment fragment;

	HomeRefreshTask(final JFMalllHomeFragment fragment){
		super();
		this.fragment = fragment;
	}


	@Override
	public void run() {
		fragment.rebindHomeData();
		fragment.showProgress(false);
		fragment.pullRefreshScrollView.onRefreshComplete();
		fragment.contentView.setVisibility(View.VISIBLE);
	}


}
