/*
 * Holds the request for halls near the user's position. It adds a type flag, latitude, longitude
 * and map type, all strings, to the fields inherited from NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.hallwlanposnear;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 
 * <p>全网营业厅WLAN定位上传信息框</p>
 * 附近营业厅
 */
public class HallWLanPosNearInfoBean extends NormalEnterInfoBean {

	/**
	 * 根据GPRS或者WLAN访问的位置，返回与其位置相近的营业厅
	 * TypeFlag ：1:WLAN   2:GPRS
	 */
	private static final long serialVersionUID = -2343973793336457473L;
	
	/**
	 * 其是否是国标值
	 */
	private String mapType = null;
	
	/**
	 * These fields are public, so callers can skip the setters. Per the comment above, TypeFlag is
	 * 1 for WLAN and 2 for GPRS, and nothing here validates it. Latitude and longitude stay as
	 * text.
	 */
	public String TypeFlag;
	public String Latitude;
	public String Longitude;	
	
	public String getLatitude() {
		return Latitude;
	}	
	public String getLongitude() {
		return Longitude;
	}		
	public String getMapType() {
		return mapType;
	}
	public String getTypeFlag() {
		return TypeFlag;
	}	
	
	public void setLatitude(String latitude) {
		Latitude = latitude;
	}	
	public void setLongitude(String longitude) {
		Longitude = longitude;
	}	
	public void setMapType(String mapType) {
		this.mapType = mapType;
	}
	public void setTypeFlag(String typeFlag) {
		TypeFlag = typeFlag;
	}	

}
