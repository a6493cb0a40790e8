/*
 * Request bean holding only the cellNum string, null until set, with no format or length check.
 */
package com.lanviza.cmcc.beans.home.querybusiness;

import java.io.Serializable;

public class QueryBusinessReqBean implements Serializable{
	private String cellNum = null;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}
}
