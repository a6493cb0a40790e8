/*
 * Holds the request fields for an advertisement query. The two strings set here sit next to
 * whatever NormalEnterInfoBean already holds, and nothing in this class checks or converts them.
 */
package com.mivatix.android.userdef.advertisements;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class AdvertisementsInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String clientVersion;

	private String screenType;

	public String getClientVersion() {
		return clientVersion;
	}

	public String getScreenType() {
		return screenType;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setScreenType(String screenType) {
		this.screenType = screenType;
	}

}
