package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A picture opens the pictures full-screen at that one.
 */
class PicItemClickListener implements AdapterView.OnItemClickListener {
	final ProductDetailActivity activity;
	final List<String> imageList;

	PicItemClickListener(ProductDetailActivity activity, List<String> imageList) {
		this.activity = activity;
		this.imageList = imageList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.picIndex = position;
		activity.toPic();
	}
}
