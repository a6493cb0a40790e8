package com.mivatix.android.mc10086.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * QueryBalanceAdapter的列表行控件
 */
class BalanceViewHolder {
	final Object owner;
	TextView nameText;
	TextView usedText;
	ProgressBar progressBar;
	ImageView groupFlagImage;
	ImageView expandFlagImage;
	TextView percentText;
	RelativeLayout progressLayout;
	ImageView markerImage;
	ImageView arrowImage;
	View dividerLine;

	BalanceViewHolder(Object owner) {
		this.owner = owner;
	}
}
