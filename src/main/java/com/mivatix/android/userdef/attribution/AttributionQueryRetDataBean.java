/*
 * Response holding a province name and a city name, both null until set, next to the fields from
 * NormalRetDataBean.
 */
package com.mivatix.android.userdef.attribution;

import com.mivatix.android.userdef.NormalRetDataBean;

public class AttributionQueryRetDataBean extends NormalRetDataBean{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 省份名称
	 */
	private String provnmName = null;
	
	/**
	 * 城市名称
	 */
	private String citynmName = null;

	/**
	 * Both getters return null until their setter runs, so a caller must check before using the
	 * name.
	 */
	public String getCitynmName() {
		return citynmName;
	}

	public String getProvnmName() {
		return provnmName;
	}

	public void setCitynmName(String citynmName) {
		this.citynmName = citynmName;
	}

	public void setProvnmName(String provnmName) {
		this.provnmName = provnmName;
	}
	
	
}
