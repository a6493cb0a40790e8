package com.lanviza.cmcc.beans.mall;

import java.io.Serializable;

public class MallDetailCheckedReq implements Serializable {

	private String provinceCode;
	private String cityCode;
	private String prodId;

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

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
}
