package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * A ware opens its page.
 */
class ExchangeProductItemClickListener implements AdapterView.OnItemClickListener {
	final ICanExchangeWareActivity activity;

	ExchangeProductItemClickListener(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProductModel product = (ProductModel) activity.productItemAdapter.getItem(position);
		if (product == null)
			return;
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", product);
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_detail_activity"), ProductDetailActivity.class,
				bundle, activity);
	}
}
