package com.mivatix.android.userdef.balance;

import com.mivatix.android.userdef.NormalRetDataBean;

public class BalanceRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private String balance;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
