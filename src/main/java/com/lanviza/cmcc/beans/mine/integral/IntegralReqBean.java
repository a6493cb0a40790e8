/*
 * Serializable request holding one string, cellNum.
 */
package com.lanviza.cmcc.beans.mine.integral;

import java.io.Serializable;

/**
 * 积分查询接口
 */
public class IntegralReqBean implements Serializable{
	/**
	 * The field is public and null by default, so code can read or write it without the accessors.
	 */
	public String cellNum = null;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}
}
