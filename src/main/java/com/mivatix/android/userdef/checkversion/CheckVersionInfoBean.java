/*
 * Version-check request adding ten strings to NormalEnterInfoBean: client and system versions,
 * phone and network type, device identifiers and four more fields that start at null. Values are
 * stored as given, with no formatting or checks.
 */
package com.mivatix.android.userdef.checkversion;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 检查版本的请求对象
 * 
 * 
 */
public class CheckVersionInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = 5460586172681005166L;
	/**
	 * The six capitalized fields are private, so only the accessors reach them; bean introspection
	 * turns getClientVersion into clientVersion but keeps IMEI, IMSI and PS in capitals, because
	 * those names begin with two upper-case letters.
	 */
	private String ClientVersion; // 用户当前本地版本号
	private String SysVersion; // 用户手机操作系统版本号
	private String PhoneType;  // 用户手机类型
	private String NetType;    // 网络类型
	private String IMEI;       // 用户手机imei
	private String IMSI;       // 手机imsi
	/**
	 * These four explicit nulls match the defaults the six fields above already have.
	 */
	private String PS = null;
	private String resolution_type = null;
	private String sms_type = null;
	private String distinguish = null;

	public String getClientVersion() {
		return ClientVersion;
	}

	public String getDistinguish() {
		return distinguish;
	}

	public String getIMEI() {
		return IMEI;
	}

	public String getIMSI() {
		return IMSI;
	}

	public String getNetType() {
		return NetType;
	}

	public String getPS() {
		return PS;
	}

	public String getPhoneType() {
		return PhoneType;
	}

	public String getResolution_type() {
		return resolution_type;
	}

	public String getSms_type() {
		return sms_type;
	}

	public String getSysVersion() {
		return SysVersion;
	}

	public void setClientVersion(String clientVersion) {
		ClientVersion = clientVersion;
	}

	public void setDistinguish(String distinguish) {
		this.distinguish = distinguish;
	}

	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	public void setIMSI(String iMSI) {
		IMSI = iMSI;
	}

	public void setNetType(String netType) {
		NetType = netType;
	}

	public void setPS(String pS) {
		PS = pS;
	}

	public void setPhoneType(String phoneType) {
		PhoneType = phoneType;
	}

	public void setResolution_type(String resolution_type) {
		this.resolution_type = resolution_type;
	}

	public void setSms_type(String sms_type) {
		this.sms_type = sms_type;
	}

	public void setSysVersion(String sysVersion) {
		SysVersion = sysVersion;
	}

}
