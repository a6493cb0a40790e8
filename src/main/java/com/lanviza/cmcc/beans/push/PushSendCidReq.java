package com.lanviza.cmcc.beans.push;

import java.io.Serializable;

public class PushSendCidReq implements Serializable {

	private String cid;
	private String brandId;
	private String deviceId;
	private String cellNum;
	private String provinceCode;
	private String cityCode;
	private int pushSwitch;
	private int monthSwitch;
	private int nightSwitch;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public int getPushSwitch() {
		return pushSwitch;
	}

	public void setPushSwitch(int pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	public int getMonthSwitch() {
		return monthSwitch;
	}

	public void setMonthSwitch(int monthSwitch) {
		this.monthSwitch = monthSwitch;
	}

	public int getNightSwitch() {
		return nightSwitch;
	}

	public void setNightSwitch(int nightSwitch) {
		this.nightSwitch = nightSwitch;
	}
}
