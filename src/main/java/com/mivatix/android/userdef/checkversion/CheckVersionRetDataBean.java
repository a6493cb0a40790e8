/*
 * Aggregates the version-check reply: the version record, the push list, the start-page image
 * list, the ADInfoBean int pair, a current date-time string and the auto-login data, each stored
 * by reference through plain accessors. Any part that is never set stays null, so readers must
 * check each level before descending, for example getCheckVersionPush() and then getArrpush().
 */
package com.mivatix.android.userdef.checkversion;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 检查版本时服务器返回的数据对象
 * 
 * 
 */
public class CheckVersionRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1237016547027368500L;
	
	/**
	 * When this bean goes through Java serialization, every nested type must be Serializable, and
	 * each of the five nested types here is.
	 */
	AppVersionDataBean AppVersionInfo;  
	CheckVersionPushBean checkVersionPush=null;
	CheckStartPageIMGBean checkStartPageIMG = null;
	ADInfoBean aDInfoBean = null;
	private String cursys_date_time=null;
	private AutologonRetDataBean autoLogon = null;

	public AppVersionDataBean getAppVersionInfo() {
		return AppVersionInfo;
	}

	public AutologonRetDataBean getAutoLogon() {
		return autoLogon;
	}

	public CheckStartPageIMGBean getCheckStartPageIMG() {
		return checkStartPageIMG;
	}

	public CheckVersionPushBean getCheckVersionPush() {
		return checkVersionPush;
	}

	public String getCursys_date_time() {
		return cursys_date_time;
	}

	/**
	 * The lower-case a in getaDInfoBean and setaDInfoBean gives the bean property the name
	 * aDInfoBean, matching the field under introspection.
	 */
	public ADInfoBean getaDInfoBean() {
		return aDInfoBean;
	}

	public void setAppVersionInfo(AppVersionDataBean appVersionInfo) {
		AppVersionInfo = appVersionInfo;
	}

	public void setAutoLogon(AutologonRetDataBean autoLogon) {
		this.autoLogon = autoLogon;
	}

	public void setCheckStartPageIMG(CheckStartPageIMGBean checkStartPageIMG) {
		this.checkStartPageIMG = checkStartPageIMG;
	}

	public void setCheckVersionPush(CheckVersionPushBean checkVersionPush) {
		this.checkVersionPush = checkVersionPush;
	}

	public void setCursys_date_time(String cursys_date_time) {
		this.cursys_date_time = cursys_date_time;
	}

	public void setaDInfoBean(ADInfoBean aDInfoBean) {
		this.aDInfoBean = aDInfoBean;
	}
}
