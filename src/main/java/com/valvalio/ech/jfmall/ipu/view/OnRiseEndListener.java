package com.valvalio.ech.jfmall.ipu.view;

public interface OnRiseEndListener {

	/**
	 * Notification that the rising animation has ended
	 * 
	 */
	void onRiseEnd();
}
