/*
 * Serializable value holder for one recommended item, with eight string fields behind plain
 * getters and setters that do no checks or conversion.
 */
package com.mivatix.android.userdef.individuation;

import java.io.Serializable;

public class IndividuationRetDataItemBean implements Serializable {

	/**
	 * Fixed at 1L, so old serialized forms still load after compatible field changes; added fields
	 * come back null and removed ones are ignored.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every field starts null and stays null until its setter runs, so any getter may return null
	 * for a value the source did not supply.
	 */
	private String businessname = null;			// 商机产品名称
	private String imagepath = null;			// 商机广告图片URL
	private String adurl = null;				// 商家链接URL
	private String ldway = null;				// 订购方式
	private String pckid = null;				// 商机套包编码
	private String pcknm = null;				// 商机套包名称
	private String appid = null;				// APPID
	private String busCode = null;				// 商机产品代码
	
	public String getAdurl() {
		return adurl;
	}
	public String getAppid() {
		return appid;
	}
	public String getBusCode() {
		return busCode;
	}
	public String getBusinessname() {
		return businessname;
	}
	public String getImagepath() {
		return imagepath;
	}
	public String getLdway() {
		return ldway;
	}
	public String getPckid() {
		return pckid;
	}
	public String getPcknm() {
		return pcknm;
	}
	public void setAdurl(String adurl) {
		this.adurl = adurl;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}
	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}
	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}
	public void setLdway(String ldway) {
		this.ldway = ldway;
	}
	public void setPckid(String pckid) {
		this.pckid = pckid;
	}
	public void setPcknm(String pcknm) {
		this.pcknm = pcknm;
	}
}
