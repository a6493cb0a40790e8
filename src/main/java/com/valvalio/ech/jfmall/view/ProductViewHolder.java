package com.valvalio.ech.jfmall.view;

import android.widget.TextView;

import com.valvalio.ech.jfmall.view.widget.ProductImageView;

/**
 * The views of one ware row.
 */
class ProductViewHolder {
	final ProductItemAdapter adapter;
	ProductImageView imageView;
	TextView nameView, oldPriceView, postalView, priceView;

	ProductViewHolder(ProductItemAdapter adapter) {
		this.adapter = adapter;
	}
}
