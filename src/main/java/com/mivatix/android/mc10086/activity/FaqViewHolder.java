package com.mivatix.android.mc10086.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 常见问题列表的问题行和答案行
 */
class FaqViewHolder {
	TextView titleView;
	TextView contentView;
	ImageView indicatorView;
}
