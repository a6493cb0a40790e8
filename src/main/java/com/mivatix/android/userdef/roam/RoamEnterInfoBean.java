/*
 * Request bean for a roaming query that adds only country_code to NormalEnterInfoBean. The field
 * is null until set, and RoamRetDataBean has a field of the same name.
 */
package com.mivatix.android.userdef.roam;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class RoamEnterInfoBean  extends NormalEnterInfoBean {
	
	private static final long serialVersionUID = 1L;
	
	private String country_code =null;

	public String getCountry_code() {
		return country_code;
	}
	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}
	
	
}
