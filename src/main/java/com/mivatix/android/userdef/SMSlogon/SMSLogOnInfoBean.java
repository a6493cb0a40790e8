/*
 * Adds three strings, phonePwd, sms_type and ClientVersion, to the base request fields. Each
 * starts null and is sent along with the inherited phone number, system type and code value.
 */
package com.mivatix.android.userdef.SMSlogon;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class SMSLogOnInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = -5924856974222409091L;
	
	private String phonePwd=null;
	private String sms_type=null;
	private String ClientVersion	=null;
	
	
	public String getClientVersion() {
		return ClientVersion;
	}
	public void setClientVersion(String clientVersion) {
		ClientVersion = clientVersion;
	}
	public String getSms_type() {
		return sms_type;
	}
	public void setSms_type(String sms_type) {
		this.sms_type = sms_type;
	}
	public String getPhonePwd() {
		return phonePwd;
	}
	public void setPhonePwd(String phonePwd) {
		this.phonePwd = phonePwd;
	}
	
	
	
}
