/*
 * Request-side input that adds a page number and a location to the fields of NormalEnterInfoBean;
 * all three are plain strings with no validation.
 */
package com.mivatix.android.userdef.instructions;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class MessageInstructionInfoBean extends NormalEnterInfoBean {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept as text, so a caller must supply the page number already formatted as a string.
	 */
	private String curpage;			// 查询页数
	private String loccity;			// 市
	private String locprovince;		// 省

	public String getCurpage() {
		return curpage;
	}
	public String getLoccity() {
		return loccity;
	}
	public String getLocprovince() {
		return locprovince;
	}
	public void setCurpage(String curpage) {
		this.curpage = curpage;
	}
	public void setLoccity(String loccity) {
		this.loccity = loccity;
	}
	public void setLocprovince(String locprovince) {
		this.locprovince = locprovince;
	}
}
