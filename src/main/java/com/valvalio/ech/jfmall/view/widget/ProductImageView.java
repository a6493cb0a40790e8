package com.valvalio.ech.jfmall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A list row's ware picture.
 */
public class ProductImageView extends ImageView {
	public ProductImageView(Context context) {
		super(context);
	}

	public ProductImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
