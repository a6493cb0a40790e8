package com.valvalio.ech.jfmall.product;

import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

/**
 * Fills the page with the fetched ware: name, points, pictures, stock of the delivery area,
 * postage, buttons; then records the visit in the browse history.
 */
class LoadProductTask implements Runnable {
	final ProductDetailActivity activity;

	LoadProductTask(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.productNameView.setText(activity.currentProduct.getProduct_name());
		activity.initBrandScore(activity.currentProduct);
		activity.showPicGallery(activity.currentProduct);
		activity.setStocks();
		activity.initStock();
		activity.deliverFeeView.setText(activity.currentProduct.getDeliverFee());
		activity.initButtons();
		activity.confirmProductState();
		if (GlobalUtil.getInstance(activity).is_login) {
			activity.shoppingCartLayout.setVisibility(View.VISIBLE);
			activity.shoppingCartNum.setText(String.valueOf(activity.currentProduct.getShoppingCartCount()));
		}
		activity.errorLayout.setVisibility(View.GONE);
		activity.detailScrollView.setVisibility(View.VISIBLE);
		activity.inited = true;
		activity.addToHistory();
	}
}
