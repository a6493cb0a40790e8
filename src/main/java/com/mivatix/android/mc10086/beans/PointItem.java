/*
 * Pairs a date string with a float flow rate that starts at 0.
 */
package com.mivatix.android.mc10086.beans;

public class PointItem {

	private String date;// 日期
	private float flowRate = 0;// 流量

	public PointItem() {
	}

	/**
	 * flowRate arrives as an int and is widened to float, so new PointItem(3, "d") stores 3.0f; a
	 * fractional rate can only be set through setFlowRate.
	 */
	public PointItem(int flowRate, String date) {
		super();
		this.flowRate = flowRate;
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public float getFlowRate() {
		return flowRate;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFlowRate(float flowRate) {
		this.flowRate = flowRate;
	}

}
