package com.valvalio.ech.jfmall.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.SimpleProductModel;
import com.valvalio.ech.jfmall.product.ProductDetailActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * A row opens its ware's page.
 */
class CartItemClickListener implements AdapterView.OnItemClickListener {
	final ShoppingCartActivity activity;

	CartItemClickListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SimpleProductModel item = activity.cartItems.get(position);
		ProductModel product = new ProductModel();
		product.setProduct_id(item.getProduct_id());
		product.setProduct_name(item.getProduct_name());
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", product);
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_detail_activity"), ProductDetailActivity.class,
				bundle, activity);
	}
}
