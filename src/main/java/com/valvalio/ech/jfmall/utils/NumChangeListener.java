package com.valvalio.ech.jfmall.utils;

/**
 * Told the quantity chosen in the quantity dialog for the row at position.
 */
public interface NumChangeListener {
	public void onNumChanged(int position, int num);
}
