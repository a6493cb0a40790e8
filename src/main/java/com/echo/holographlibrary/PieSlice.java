package com.echo.holographlibrary;

/**
 * 饼图的一块：颜色、选中颜色、当前值和动画的目标值
 */
public class PieSlice {

	int color;
	int selectedColor;
	float value;
	float oldValue;
	float goalValue;

	/** 颜色 */
	public void setColor(int color) {
		this.color = color;
	}

	/** 选中时的颜色 */
	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	/** 当前值（也是动画的起点和终点） */
	public void setValue(float value) {
		this.value = value;
		this.oldValue = value;
		this.goalValue = value;
	}

	/** 动画的目标值 */
	public void setGoalValue(float goalValue) {
		this.goalValue = goalValue;
	}

	public float getValue() {
		return value;
	}
}
