package com.mivatix.android.userdef.servicepassword;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class SerPassWordInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String clientVersion;

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
}
