package com.mivatix.android.userdef.realname;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class RealNameEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String flag;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
