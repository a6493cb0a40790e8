package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows which picture is in view, counted from 1: "2/5".
 */
class GalleryPageSelectedListener implements AdapterView.OnItemSelectedListener {
	final DescImageActivity activity;
	final int size;

	GalleryPageSelectedListener(DescImageActivity activity, int size) {
		this.activity = activity;
		this.size = size;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.pageLabel = (position + 1) + "/" + size;
		activity.titleText.setText(activity.pageLabel);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
