package com.echo.holographlibrary;

/**
 * 点击图上的一块
 */
public interface OnSliceClickListener {
	void onClick(int index);
}
