package com.valvalio.ech.jfmall.view.widget;

/**
 * Told which kind (its position) was chosen.
 */
public interface OnKindSelectListener {
	void itemClick(int position);
}
