package com.lanviza.cmcc.beans.server.hall.map;

import java.io.Serializable;

public class HallOnMapReqBean implements Serializable {

	private String latitude;
	private String longitude;
	private String mapType;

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

	public String getMapType() {
		return mapType;
	}

	public void setMapType(String mapType) {
		this.mapType = mapType;
	}
}
