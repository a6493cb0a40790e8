/*
 * Request bean that adds only loccity and locprovince strings to NormalEnterInfoBean. Both start
 * as null, and the setters store any value, null included, without checks.
 */
package com.mivatix.android.userdef.keyword;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class KeyWordInfoBean extends NormalEnterInfoBean {
	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 1L;
	
	
	private String loccity=null;
	private String locprovince=null;
	public String getLoccity() {
		return loccity;
	}
	public String getLocprovince() {
		return locprovince;
	}
	public void setLoccity(String loccity) {
		this.loccity = loccity;
	}
	public void setLocprovince(String locprovince) {
		this.locprovince = locprovince;
	}
	
}
