/*
 * Serializable record for one payment entry with three string fields, each read and written
 * directly through its getter and setter.
 */
package com.lanviza.cmcc.beans.home.payhistory;

import java.io.Serializable;

public class PayHistoryItemRes implements Serializable{

	private String paymentDate = null;       // 充值日期
	private String paymentDateCode = null;
	/**
	 * This field has no initializer, but as an object field it still starts as null, the same as
	 * the two explicit null fields above.
	 */
	private String staffappprem;
	
	public String getPaymentDate() {
		return paymentDate;
	}
	public String getPaymentDateCode() {
		return paymentDateCode;
	}
	public String getStaffappprem() {
		return staffappprem;
	}
	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}
	public void setPaymentDateCode(String paymentDateCode) {
		this.paymentDateCode = paymentDateCode;
	}
	public void setStaffappprem(String staffappprem) {
		this.staffappprem = staffappprem;
	}
	
	
	
	
}
