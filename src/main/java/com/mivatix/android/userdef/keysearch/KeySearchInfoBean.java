/*
 * Request bean adding five text fields, loccity, locprovince, keyname, sechtype and curpage, to
 * what NormalEnterInfoBean already carries. The setters store whatever they are given, including
 * null or empty text, and the getters return it unchanged.
 */
package com.mivatix.android.userdef.keysearch;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class KeySearchInfoBean extends NormalEnterInfoBean {

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = -3270446610581977630L;

	private String loccity = null;
	private String locprovince = null;
	private String keyname = null;
	private String sechtype = null;
	/**
	 * Held as a String rather than a number, so any arithmetic on it needs the caller to parse it
	 * first, and it stays null until set.
	 */
	private String curpage = null;

	public String getCurpage() {
		return curpage;
	}

	public String getKeyname() {
		return keyname;
	}

	public String getLoccity() {
		return loccity;
	}

	public String getLocprovince() {
		return locprovince;
	}

	public String getSechtype() {
		return sechtype;
	}

	public void setCurpage(String curpage) {
		this.curpage = curpage;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	public void setLoccity(String loccity) {
		this.loccity = loccity;
	}

	public void setLocprovince(String locprovince) {
		this.locprovince = locprovince;
	}

	public void setSechtype(String sechtype) {
		this.sechtype = sechtype;
	}

}
