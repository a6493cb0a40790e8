package com.lanviza.cmcc.beans.home.mark;

import java.io.Serializable;

public class MarketingInformationReqBean implements Serializable {

	private String provinceCode;
	private String cityCode;
	private int adverType;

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

	public int getAdverType() {
		return adverType;
	}

	public void setAdverType(int adverType) {
		this.adverType = adverType;
	}
}
