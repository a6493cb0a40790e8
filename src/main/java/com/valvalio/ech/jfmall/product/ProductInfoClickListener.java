package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.os.Bundle;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Opens the ware's parameters.
 */
class ProductInfoClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	ProductInfoClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", activity.currentProduct);
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_paramter_activity"), ProductParameterActivity.class,
				bundle, activity);
	}
}
