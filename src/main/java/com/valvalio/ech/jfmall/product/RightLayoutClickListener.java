package com.valvalio.ech.jfmall.product;

import android.view.View;

import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.LoginWindowHelper;

/**
 * Adds the ware to the favourites, after login.
 */
class RightLayoutClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	RightLayoutClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!GlobalUtil.getInstance(activity).is_login) {
			LoginWindowHelper.showLoginWindow(activity);
			return;
		}
		activity.addToCollection();
	}
}
