package com.mivatix.android.mc10086.view.pickerview;

/**
 * 滚轮的数据
 */
public class ArrayWheelAdapter<T> {
	final T[] items;

	public ArrayWheelAdapter(T[] items, byte flag) {
		this.items = items;
	}
}
