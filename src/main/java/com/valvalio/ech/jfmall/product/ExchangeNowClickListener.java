package com.valvalio.ech.jfmall.product;

import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.dao.ShoppingCartDao;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.LoginWindowHelper;

/**
 * Exchange now: after login, one of the ware goes into the cart and the cart opens.
 */
class ExchangeNowClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ExchangeNowClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!GlobalUtil.getInstance(activity).is_login) {
			LoginWindowHelper.showLoginWindow(activity);
			return;
		}
		ModuleInterface.getInstance().showProgressDialog(activity, activity.progressCancelCallBack);
		if (activity.shoppingCartDao == null)
			activity.shoppingCartDao = new ShoppingCartDao();
		new AddToCartTask(activity, true).start();
	}
}
