/*
 * Request bean that adds ClientVersion, phonePwd and sms_type strings to NormalEnterInfoBean. Each
 * is set and read through plain accessors with no checks.
 */
package com.mivatix.android.userdef.logon;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class LogOnInfoBean extends NormalEnterInfoBean {

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = -5924856974222409091L;

	/**
	 * No initializer, so any of these fields that is never set reads as null.
	 */
	private String ClientVersion;
	private String phonePwd;
	private String sms_type;

	public String getClientVersion() {
		return ClientVersion;
	}

	public String getPhonePwd() {
		return phonePwd;
	}

	public String getSms_type() {
		return sms_type;
	}

	public void setClientVersion(String clientVersion) {
		ClientVersion = clientVersion;
	}

	public void setPhonePwd(String phonePwd) {
		this.phonePwd = phonePwd;
	}

	public void setSms_type(String sms_type) {
		this.sms_type = sms_type;
	}
}
