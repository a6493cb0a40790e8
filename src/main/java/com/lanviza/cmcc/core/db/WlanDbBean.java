package com.lanviza.cmcc.core.db;

import java.io.Serializable;

/**
 * WLAN城市表：WLAN城市编码、省编码、城市名称、行政区划编码
 */
public class WlanDbBean implements Serializable {

	private int id;
	private String wlanCode;
	private String porID;
	private String name;
	private String adminCode;

	public WlanDbBean() {
	}

	public WlanDbBean(String wlanCode, String porID, String name, String adminCode) {
		this.wlanCode = wlanCode;
		this.porID = porID;
		this.name = name;
		this.adminCode = adminCode;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWlanCode() {
		return wlanCode;
	}

	public void setWlanCode(String wlanCode) {
		this.wlanCode = wlanCode;
	}

	public String getPorID() {
		return porID;
	}

	public void setPorID(String porID) {
		this.porID = porID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAdminCode() {
		return adminCode;
	}

	public void setAdminCode(String adminCode) {
		this.adminCode = adminCode;
	}
}
