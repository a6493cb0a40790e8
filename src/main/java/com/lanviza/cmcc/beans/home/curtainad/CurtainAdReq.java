package com.lanviza.cmcc.beans.home.curtainad;

import java.io.Serializable;

public class CurtainAdReq implements Serializable {

	private String provinceCode;
	private String cityCode;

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
}
