/*
 * Serializable holder for one queried month and its list of payment entries, set and read only
 * through plain setters and getters.
 */
package com.lanviza.cmcc.beans.home.payhistory;

import java.io.Serializable;
import java.util.List;

public class PayHistoryCaphistoryRes implements Serializable{
	
	private List<PayHistoryItemRes> info; // 充值记录列表
	/**
	 * An int field, so it reads as 0 until setQryMonth is called.
	 */
	private int qryMonth;                 // 查询月份
	public List<PayHistoryItemRes> getInfo() {
		return info;
	}
	public int getQryMonth() {
		return qryMonth;
	}
	public void setInfo(List<PayHistoryItemRes> info) {
		this.info = info;
	}
	public void setQryMonth(int qryMonth) {
		this.qryMonth = qryMonth;
	}
	

}
