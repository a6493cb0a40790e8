/*
 * Holds one advertisement entry as six plain strings, each with a getter and a setter.
 * AdvertisementsRetDataBean collects these entries into its list.
 */
package com.mivatix.android.userdef.advertisements;

import java.io.Serializable;

public class AdvertisementsItemBean implements Serializable {

	/**
	 * Java serialization checks this fixed version when loading, so changing it makes instances
	 * saved earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	//广告码
	private String addCode;

	//广告名称
	private String addName;

	//广告类型
	private String addType;

	//广告地址(图片下载地址或者H5地址)
	private String addUrl;

	//点击后访问类型
	private String visitType;

	//如果是图片，点击后的跳转地址，如果是H5，跳转的页面
	private String visitUrl;

	/**
	 * Each accessor only reads or writes its field. None of them trims, checks or copies the
	 * value, and each getter returns null until its setter runs.
	 */
	public String getAddCode() {
		return addCode;
	}

	public String getAddName() {
		return addName;
	}

	public String getAddType() {
		return addType;
	}

	public String getAddUrl() {
		return addUrl;
	}

	public String getVisitType() {
		return visitType;
	}

	public String getVisitUrl() {
		return visitUrl;
	}

	public void setAddCode(String addCode) {
		this.addCode = addCode;
	}

	public void setAddName(String addName) {
		this.addName = addName;
	}

	public void setAddType(String addType) {
		this.addType = addType;
	}

	public void setAddUrl(String addUrl) {
		this.addUrl = addUrl;
	}

	public void setVisitType(String visitType) {
		this.visitType = visitType;
	}

	public void setVisitUrl(String visitUrl) {
		this.visitUrl = visitUrl;
	}

}
