/*
 * Serializable bill query holding a phone number, a single query month, and a begin and end month,
 * all strings that start null.
 */
package com.lanviza.cmcc.beans.home.bill;

import java.io.Serializable;

public class BillReqBean implements Serializable {

	/**
	 * 电话号码
	 */
	private String cellNum = null;

	/**
	 * 查询的月份
	 */
	private String qryMonth = null;
	
	/**
	 * 开始月份
	 */
	private String bgnMonth = null;
	
	/**
	 * 结束月份
	 */
	private String endMonth = null;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getQryMonth() {
		return qryMonth;
	}

	public void setQryMonth(String qryMonth) {
		this.qryMonth = qryMonth;
	}

	public String getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}


	/**
	 * Nothing ties bgnMonth to endMonth or to qryMonth; callers decide which of them to fill.
	 */
	public String getBgnMonth() {
		return bgnMonth;
	}

	public void setBgnMonth(String bgnMonth) {
		this.bgnMonth = bgnMonth;
	}

	

}
