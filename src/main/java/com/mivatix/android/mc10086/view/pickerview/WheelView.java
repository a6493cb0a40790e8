package com.mivatix.android.mc10086.view.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮：显示ArrayWheelAdapter中的各项，当前项即选中项
 */
public class WheelView extends NumberPicker {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
	}

	public void setAdapter(ArrayWheelAdapter<String> adapter) {
		String[] items = adapter.items.length == 0 ? new String[] { "" } : adapter.items;
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(items.length - 1);
		setDisplayedValues(items);
		setValue(0);
	}

	/** 滚轮的标签 **/
	public void setLabel(String label) {
		setContentDescription(label);
	}

	public void addScrollingListener(OnValueChangeListener listener) {
		setOnValueChangedListener(listener);
	}

	public int getCurrentItem() {
		return getValue();
	}

	public void setCurrentItem(int index) {
		setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
	}
}
