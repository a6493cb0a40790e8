package com.lanviza.cmcc.beans.server.hall.detail;

import java.io.Serializable;

public class HallDetailReqBean implements Serializable {

	private String provinceCode;
	private String cityCode;
	private String chnnlId;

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

	public String getChnnlId() {
		return chnnlId;
	}

	public void setChnnlId(String chnnlId) {
		this.chnnlId = chnnlId;
	}
}
