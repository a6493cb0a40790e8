package com.mivatix.android.userdef.luckdraw;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class LuckDrawEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String activeId;
	private String proId;
	private String screenType;
	private String clientVersion;

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getScreenType() {
		return screenType;
	}

	public void setScreenType(String screenType) {
		this.screenType = screenType;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
}
