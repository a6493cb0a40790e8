package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.ArrayAdapter;

import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the browse history under the ware, by name; hidden while it is empty.
 */
class PostLoadTask implements Runnable {
	final ProductDetailActivity activity;

	PostLoadTask(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<String> names = new ArrayList<String>();
		for (ProductModel visited : activity.productList)
			names.add(visited.getProduct_name());
		activity.historyListView.setAdapter(
				new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		activity.historyLayout.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
