package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * A ware of the browse history opens its page.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final ProductDetailActivity activity;

	HistoryItemClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", activity.productList.get(position));
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_detail_activity"), ProductDetailActivity.class,
				bundle, activity);
	}
}
