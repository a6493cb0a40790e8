/*
 * Request that reports one personalized click on a page, adding device, version, click code,
 * statistic name, page type and sequence fields to NormalEnterInfoBean; every field starts null
 * and is set and read through plain accessors.
 */
package com.mivatix.android.userdef.personalizedClicks;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 
 * <dl>
 * 	<dt> PersonalizedClicksEnterBean</dt>
 * 	<dd>Description:页面每个个性化点击入参</dd>
 * </dl>
 */
public class PersonalizedClicksEnterBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = 1L;// 序列号
	private String imei = null; // Imei串
	private String lflag = null; // 点击商城标识
	private String client_ver = null; // 手机软件版本号
	private String clickCode = null;// 个性化点击事件码
	private String code_name = null; // 统计项英文名称
	/**
	 * Held as a String, so the codes 1, 2 and 3 listed here are not checked, and any other value
	 * is kept as given.
	 */
	private String type = null;// 项目类型 1:个性化首页2:省漫游首页3:特惠专区
	/**
	 * Stored as text, so neither a sequence nor a time format is enforced here.
	 */
	private String systime = null; // 序号
	
	public String getClickCode() {
		return clickCode;
	}
	public String getClient_ver() {
		return client_ver;
	}
	public String getCode_name() {
		return code_name;
	}
	public String getImei() {
		return imei;
	}
	public String getLflag() {
		return lflag;
	}
	public String getSystime() {
		return systime;
	}
	public String getType() {
		return type;
	}
	public void setClickCode(String clickCode) {
		this.clickCode = clickCode;
	}
	public void setClient_ver(String client_ver) {
		this.client_ver = client_ver;
	}
	public void setCode_name(String code_name) {
		this.code_name = code_name;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setLflag(String lflag) {
		this.lflag = lflag;
	}
	public void setSystime(String systime) {
		this.systime = systime;
	}
	public void setType(String type) {
		this.type = type;
	}

	
}
