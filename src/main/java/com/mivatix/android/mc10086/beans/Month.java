/*
 * Pairs a month label with a float value; the no-argument constructor leaves the label null and
 * the value 0.
 */
package com.mivatix.android.mc10086.beans;

public class Month {

	private String month;
	private float value;

	public Month() {

	}

	/**
	 * Takes the value first and the label second, the reverse of the field order.
	 */
	public Month(float value, String month) {
		this.value = value;
		this.month = month;
	}

	public String getMonth() {
		return month;
	}

	public float getValue() {
		return value;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setValue(float value) {
		this.value = value;
	}

}
