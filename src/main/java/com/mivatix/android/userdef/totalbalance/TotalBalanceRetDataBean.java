/*
 * Carries one balance value as a string on top of NormalRetDataBean. It stays null until
 * setTotalbalance is called, and nothing here parses it as a number.
 */
package com.mivatix.android.userdef.totalbalance;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 我的余额
 */
public class TotalBalanceRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 1L;
	private String totalbalance = null; 
	
	public String getTotalbalance() {
		return totalbalance;
	}
	
	public void setTotalbalance(String totalbalance) {
		this.totalbalance = totalbalance;
	}
	
}
