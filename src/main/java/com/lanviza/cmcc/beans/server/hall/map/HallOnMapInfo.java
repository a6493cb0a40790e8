package com.lanviza.cmcc.beans.server.hall.map;

import java.io.Serializable;

public class HallOnMapInfo implements Serializable {

	private String id;
	private String chnnlId;
	private String busName;
	private String address;
	private String distance;
	private String latitude;
	private String longitude;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChnnlId() {
		return chnnlId;
	}

	public void setChnnlId(String chnnlId) {
		this.chnnlId = chnnlId;
	}

	public String getBusName() {
		return busName;
	}

	public void setBusName(String busName) {
		this.busName = busName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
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
}
