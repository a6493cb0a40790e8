/*
 * Left title button handler: unless resources are loading, calls clickObj.leftButtonClick in the
 * current page when clickObj is defined, otherwise HostApp.back(1).
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.view.View;

import com.valvalio.ech.jfmall.ipu.view.CachedWebView;

class LeftButtonClickListener implements View.OnClickListener {

	final IpuRootActivity activity;

	LeftButtonClickListener(IpuRootActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!activity.handled) {
			CachedWebView wv = (CachedWebView) activity
					.getFlipperLayout().getCurrView();
			wv.loadUrl("javascript:if(typeof(clickObj) != 'undefined'){ clickObj.leftButtonClick()} else{ HostApp.back(1)};");
		}
	}
}
