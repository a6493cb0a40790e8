package com.lanviza.cmcc.beans.server.hall.list;

import java.io.Serializable;

public class HallOnListInfo implements Serializable {

	private String chnnlId;
	private String busName;
	private String address;
	private String distance;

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

}
