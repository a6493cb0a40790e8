package com.valvalio.ech.jfmall.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.product.ProductDetailActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * A ware row opens the ware's page; the footer opens nothing.
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResultActivity activity;

	ProductItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= activity.products.size())
			return;
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", activity.products.get(position));
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_detail_activity"), ProductDetailActivity.class,
				bundle, activity);
	}
}
