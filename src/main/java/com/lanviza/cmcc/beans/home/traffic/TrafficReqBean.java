/*
 * Request bean that extends RequestBean and adds a single cellNum string, null until set.
 */
package com.lanviza.cmcc.beans.home.traffic;

import com.lanviza.cmcc.beans.RequestBean;

public class TrafficReqBean extends RequestBean {
	private static final long serialVersionUID = 1L;
	private String cellNum = null;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}
}
