package com.lanviza.cmcc.beans.statistical;

import com.lanviza.cmcc.beans.BaseBean;

/**
 * 网页与短信上报(40005)：type 1为网页，0为短信
 */
@SuppressWarnings("serial")
public class WebSmsStat extends BaseBean {

	private int type;
	private String reportedNumber;
	private String reportContent;
	private String cellNum;
	private String clientVer;
	private String sysType;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getReportedNumber() {
		return reportedNumber;
	}

	public void setReportedNumber(String reportedNumber) {
		this.reportedNumber = reportedNumber;
	}

	public String getReportContent() {
		return reportContent;
	}

	public void setReportContent(String reportContent) {
		this.reportContent = reportContent;
	}

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getClientVer() {
		return clientVer;
	}

	public void setClientVer(String clientVer) {
		this.clientVer = clientVer;
	}

	public String getSysType() {
		return sysType;
	}

	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

}
