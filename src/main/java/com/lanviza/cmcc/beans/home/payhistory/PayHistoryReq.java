package com.lanviza.cmcc.beans.home.payhistory;

import java.io.Serializable;

public class PayHistoryReq implements Serializable {

	private String cellNum;
	private String startTime;
	private String startEnd;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartEnd() {
		return startEnd;
	}

	public void setStartEnd(String startEnd) {
		this.startEnd = startEnd;
	}
}
