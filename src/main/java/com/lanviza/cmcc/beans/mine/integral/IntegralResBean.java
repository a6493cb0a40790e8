/*
 * Serializable response holding one string, pointValue.
 */
package com.lanviza.cmcc.beans.mine.integral;

import java.io.Serializable;

/**
 * 积分查询接口
 */
public class IntegralResBean implements Serializable{
	/**
	 * The field is public and null until set, and the value is kept as text rather than as a
	 * number.
	 */
	public String pointValue = null;

	public String getPointValue() {
		return pointValue;
	}

	public void setPointValue(String pointValue) {
		this.pointValue = pointValue;
	}
}
