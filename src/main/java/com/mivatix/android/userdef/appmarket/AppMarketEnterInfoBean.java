/*
 * Adds a screen type and a page number to the request fields of NormalEnterInfoBean. Both are
 * strings that start at null.
 */
package com.mivatix.android.userdef.appmarket;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class AppMarketEnterInfoBean extends NormalEnterInfoBean{
	
	
	private static final long serialVersionUID = 1L;

	private String scn_type = null;
	
	/**
	 * pageNum is text, so no range or format check happens here.
	 */
	private String pageNum = null;
	
	public String getPageNum() {
		return pageNum;
	}

	public String getScn_type() {
		return scn_type;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public void setScn_type(String scn_type) {
		this.scn_type = scn_type;
	}
	
	


	
}
