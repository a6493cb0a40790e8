/*
 * One serializable entry of four strings: code, title, addimgurl and addtype. Each is null until
 * set and is stored as given, with no validation.
 */
package com.mivatix.android.userdef.advertisement;

import java.io.Serializable;

public class AdvertisementListBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String code;
	private String title;
	/**
	 * addimgurl is held as plain text, and nothing here checks that it forms a usable address.
	 */
	private String addimgurl;
	private String addtype;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAddimgurl() {
		return addimgurl;
	}
	public void setAddimgurl(String addimgurl) {
		this.addimgurl = addimgurl;
	}
	public String getAddtype() {
		return addtype;
	}
	public void setAddtype(String addtype) {
		this.addtype = addtype;
	}
}
