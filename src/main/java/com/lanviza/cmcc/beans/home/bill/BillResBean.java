/*
 * Top of the bill reply: an operation time string and the list of BillListBean months. Both start
 * null and pass through plain accessors.
 */
package com.lanviza.cmcc.beans.home.bill;

import java.io.Serializable;
import java.util.List;

public class BillResBean implements Serializable {
	
	/**
	 * 操作时间
	 */
	private String oprTime = null;
	
	
	private List<BillListBean> historyBillInfo = null;


	public String getOprTime() {
		return oprTime;
	}

	public void setOprTime(String oprTime) {
		this.oprTime = oprTime;
	}

	public List<BillListBean> getHistoryBillInfo() {
		return historyBillInfo;
	}

	public void setHistoryBillInfo(List<BillListBean> historyBillInfo) {
		this.historyBillInfo = historyBillInfo;
	}
	
	
	
}
