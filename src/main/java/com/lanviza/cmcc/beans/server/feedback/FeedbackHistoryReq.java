/*
 * Serializable request that combines the cellNum and fdbackTm strings with the int values unit and
 * page.
 */
package com.lanviza.cmcc.beans.server.feedback;

import java.io.Serializable;

/**
 * 反馈记录请求
 */
public class FeedbackHistoryReq implements Serializable {
	private String cellNum = null;
	/**
	 * unit and page default to 0 if never set, and their setters apply no range check, so negative
	 * or zero values pass through.
	 */
	private int unit;
	private int page;
	private String fdbackTm = null;

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getFdbackTm() {
		return fdbackTm;
	}

	public void setFdbackTm(String fdbackTm) {
		this.fdbackTm = fdbackTm;
	}
}
