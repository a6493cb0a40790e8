/*
 * Right title button handler: calls clickObj.rightButtonClick in the current page; unlike the left
 * button it neither checks handled nor tests whether clickObj exists.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.view.View;

import com.valvalio.ech.jfmall.ipu.view.CachedWebView;

class RightButtonClickListener implements View.OnClickListener {

	final IpuRootActivity activity;

	RightButtonClickListener(IpuRootActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		CachedWebView wv = (CachedWebView) activity.getFlipperLayout()
				.getCurrView();
		wv.loadUrl("javascript:clickObj.rightButtonClick()");
	}
}
