package com.mivatix.android.mc10086.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 应用广场的应用格子
 */
class MMStoreViewHolder {
	final MMStoreActivity activity;
	TextView nameText;
	TextView packSizeText;
	TextView updateText;
	TextView downloadText;
	Button enterButton;
	ImageView imageView;
	RatingBar ratingBar;

	MMStoreViewHolder(MMStoreActivity activity) {
		this.activity = activity;
	}
}
