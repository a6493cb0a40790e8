/*
 * Request bean that adds loc_city, loc_province and product_id strings to the fields inherited
 * from NormalEnterInfoBean. Callers fill it through the setters and read it back through the
 * getters, every field starts as null, and no setter checks its value.
 */
package com.mivatix.android.userdef.ipad.secondbusiness;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BusinessIpadSecondEnterInfoBean extends NormalEnterInfoBean{
	
	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 1;
	
	// 首次进入二级市场bean时的对应的类容
	private String loc_city = null;
	private String loc_province=null;
	private String product_id = null;
	
	public String getLoc_city() {
		return loc_city;
	}
	public String getLoc_province() {
		return loc_province;
	}
	public String getProduct_id() {
		return product_id;
	}
	public void setLoc_city(String locCity) {
		loc_city = locCity;
	}
	public void setLoc_province(String locProvince) {
		loc_province = locProvince;
	}
	public void setProduct_id(String productId) {
		product_id = productId;
	}
	
}
