/*
 * Request adding three strings to the fields from NormalEnterInfoBean: CityId, IMEI and ProductID.
 */
package com.mivatix.android.userdef.business;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BusinessInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = -5976623135954943467L;
	/**
	 * The fields are package-private, so code in this package can reach them without the
	 * accessors. The setters assign with no checks.
	 */
	String CityId;//电信用户CityId
	String IMEI;//IMEI号
	String ProductID;//电信用户ProductID
	public String getCityId() {
		return CityId;
	}
	public String getIMEI() {
		return IMEI;
	}
	public String getProductID() {
		return ProductID;
	}
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public void setIMEI(String imei) {
		IMEI = imei;
	}
	public void setProductID(String productID) {
		ProductID = productID;
	}

}
