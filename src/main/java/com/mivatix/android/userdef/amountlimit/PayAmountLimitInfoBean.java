/*
 * Holds four string request fields on top of NormalEnterInfoBean, each with a getter and a setter.
 */
package com.mivatix.android.userdef.amountlimit;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class PayAmountLimitInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = -4120953131556506630L;
	/**
	 * These fields are package-private, so code in this package can read or write them without
	 * going through the accessors.
	 */
	String Account;	
	String IMSI;
	/**
	 * LimitCost is a String, so nothing here checks that it holds a number.
	 */
	String LimitCost;
	String SetType;
	public String getAccount() {
		return Account;
	}
	public String getIMSI() {
		return IMSI;
	}
	public String getLimitCost() {
		return LimitCost;
	}
	
	public String getSetType() {
		return SetType;
	}
	public void setAccount(String account) {
		Account = account;
	}
	public void setIMSI(String imsi) {
		IMSI = imsi;
	}
	public void setLimitCost(String limitCost) {
		LimitCost = limitCost;
	}
	public void setSetType(String setType) {
		SetType = setType;
	}	
}
