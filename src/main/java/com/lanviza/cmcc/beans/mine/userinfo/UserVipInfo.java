/*
 * Serializable holder of five VIP-related strings, each initialised to null and exposed through a
 * matching getter and setter pair.
 */
package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

public class UserVipInfo implements Serializable{
	/**
	 * The level is a string, so callers that order or compare levels must parse it themselves.
	 */
	private String vipLevel = null;
	private String vipNumber = null;
	/**
	 * The date is an unparsed string, and this class enforces no format on it.
	 */
	private String vipDate =null;
	private String customerInfo =null;
	private String planNumber =null;
	public String getVipLevel() {
		return vipLevel;
	}
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	public String getVipNumber() {
		return vipNumber;
	}
	public void setVipNumber(String vipNumber) {
		this.vipNumber = vipNumber;
	}
	public String getVipDate() {
		return vipDate;
	}
	public void setVipDate(String vipDate) {
		this.vipDate = vipDate;
	}
	public String getCustomerInfo() {
		return customerInfo;
	}
	public void setCustomerInfo(String customerInfo) {
		this.customerInfo = customerInfo;
	}
	public String getPlanNumber() {
		return planNumber;
	}
	public void setPlanNumber(String planNumber) {
		this.planNumber = planNumber;
	}
}
