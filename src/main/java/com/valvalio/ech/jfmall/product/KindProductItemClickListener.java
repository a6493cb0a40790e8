package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.SimpleProductItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * A ware of the grid opens its page.
 */
class KindProductItemClickListener implements AdapterView.OnItemClickListener {
	final BigKindWareShowActivity activity;

	KindProductItemClickListener(BigKindWareShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SimpleProductItem item = activity.bigKindData.getProducts().get(position);
		ProductModel ware = new ProductModel();
		ware.setProduct_id(item.getWareId());
		ware.setProduct_name(item.getWareName());
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", ware);
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_detail_activity"), ProductDetailActivity.class,
				bundle, activity);
	}
}
