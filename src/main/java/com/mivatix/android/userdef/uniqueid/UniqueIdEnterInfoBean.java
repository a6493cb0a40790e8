/*
 * Request bean for fetching a UID. It adds a system version string and a client version string to
 * NormalEnterInfoBean. Both stay null until set and are stored exactly as given.
 */
package com.mivatix.android.userdef.uniqueid;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 获取UID
 */
public class UniqueIdEnterInfoBean extends NormalEnterInfoBean
{
	private static final long serialVersionUID = 1L;
	private String sysVersion = null; 
	private String clientVersion = null; 
	
	public String getClientVersion() {
		return clientVersion;
	}

	public String getSysVersion() {
		return sysVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setSysVersion(String sysVersion) {
		this.sysVersion = sysVersion;
	}
	
}
