/*
 * Holds the data amounts for one network type: remaining, shareable and pool total. Per the
 * comments below, each is a string that carries its own unit. GprsMarginRetDataBean uses this bean
 * for both GPRS and WLAN.
 */
package com.mivatix.android.userdef.gprsmargin;

import java.io.Serializable;

/**
 * 
 * 用    途：GPRS流量余额查询类
 *
 */
public class GprsWLanMarginBean implements Serializable {
	
	private static final long serialVersionUID = 8687837220956215474L;
	
	//剩余流量：+单位
	String Balance = null;
	//可分享的流量：+单位
	String Inviable = null;
	//流量池内总流量:+单位
	String Sum = null;
	
	public String getBalance() {
		return Balance;
	}
	public String getInviable() {
		return Inviable;
	}
	public String getSum() {
		return Sum;
	}
	
	public void setBalance(String balance) {
		Balance = balance;
	}
	public void setInviable(String inviable) {
		Inviable = inviable;
	}
	public void setSum(String sum) {
		Sum = sum;
	}
}
