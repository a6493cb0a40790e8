/*
 * A serializable version record of six strings, including DUrl, DMust and UpdateMsg;
 * CheckVersionRetDataBean nests it as AppVersionInfo.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;

public class AppVersionDataBean implements Serializable {
	
	private static final long serialVersionUID = -5445965034073783831L;
	/**
	 * The four capitalized fields are package-private, unlike the two private ones; DMust is a
	 * string, not a boolean, so its meaning is decided by the code that reads it.
	 */
	String AppVersion;
	String DUrl;
	String DMust;
	String UpdateMsg;
	/**
	 * This push_info is separate from the field of the same name in CheckVersionPushInfoBean.
	 */
	private String push_info;
	private String new_user_url = null;
	
	public String getAppVersion() {
		return AppVersion;
	}
	public String getDMust() {
		return DMust;
	}
	public String getDUrl() {
		return DUrl;
	}
	
	public String getNew_user_url() {
		return new_user_url;
	}
	public String getPush_info() {
		return push_info;
	}
	public String getUpdateMsg() {
		return UpdateMsg;
	}
	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}
	public void setDMust(String dMust) {
		DMust = dMust;
	}
	public void setDUrl(String dUrl) {
		DUrl = dUrl;
	}
	
	public void setNew_user_url(String new_user_url) {
		this.new_user_url = new_user_url;
	}
	public void setPush_info(String push_info) {
		this.push_info = push_info;
	}
	public void setUpdateMsg(String updateMsg) {
		UpdateMsg = updateMsg;
	}
	
	
}
