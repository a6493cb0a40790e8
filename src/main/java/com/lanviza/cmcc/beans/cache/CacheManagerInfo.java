package com.lanviza.cmcc.beans.cache;

import java.io.Serializable;

public class CacheManagerInfo implements Serializable {

	private int id;
	private String busCode;
	private String busTimestamp;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBusCode() {
		return busCode;
	}

	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}

	public String getBusTimestamp() {
		return busTimestamp;
	}

	public void setBusTimestamp(String busTimestamp) {
		this.busTimestamp = busTimestamp;
	}
}
