package com.lanviza.cmcc.beans.server.hall.detail;

import java.io.Serializable;

public class HallDetailRetBean implements Serializable {

	private String chnnlId;
	private String busName;
	private String address;
	private String hours;
	private String phone;
	private String latitude;
	private String longitude;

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

	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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
