package com.mivatix.android.userdef.totalbalance;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class TotalBalanceEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String month;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
