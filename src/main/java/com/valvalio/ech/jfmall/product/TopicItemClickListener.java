package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.TopicProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * A ware of the topic opens its page.
 */
class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final SpecialTopicActivity activity;

	TopicItemClickListener(SpecialTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof TopicProductModel))
			return;
		ProductModel ware = new ProductModel();
		ware.setProduct_id(((TopicProductModel) item).getWareId());
		ware.setProduct_name(((TopicProductModel) item).getWareName());
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", ware);
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_product_detail_activity"), ProductDetailActivity.class,
				bundle, activity);
	}
}
