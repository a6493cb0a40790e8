package com.mivatix.android.userdef.modifyorderbusiness;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class NewBusinessInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String busCode;

	public String getBusCode() {
		return busCode;
	}

	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}
}
