/*
 * Request bean for the push feature: it extends NormalEnterInfoBean with three string fields,
 * meal, loc_city and loc_province. Each field starts null and is set or read through plain
 * accessors that do no validation.
 */
package com.mivatix.android.userdef.push;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class PushEnterInfoBean  extends NormalEnterInfoBean {
	
	private String meal = null;
	private String loc_city = null;
	private String loc_province = null;
	public String getLoc_city() {
		return loc_city;
	}
	public String getLoc_province() {
		return loc_province;
	}
	public String getMeal() {
		return meal;
	}
	
	
	public void setLoc_city(String loc_city) {
		this.loc_city = loc_city;
	}
	public void setLoc_province(String loc_province) {
		this.loc_province = loc_province;
	}
	public void setMeal(String meal) {
		this.meal = meal;
	}
	
}
