package com.mivatix.android.userdef.wlanhotspot;

import java.io.Serializable;

public class WlanHotspotListItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String address;
	private String areaName;
	private String latitude;
	private String longitude;
	private String type;
	private String DIST;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDIST() {
		return DIST;
	}

	public void setDIST(String DIST) {
		this.DIST = DIST;
	}
}
