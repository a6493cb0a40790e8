package com.lanviza.cmcc.beans.emotionmarket;

import java.io.Serializable;

public class EmotionMarketReqBean implements Serializable {

	private String cellNum;
	private String provinceCode;
	private String cityCode;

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
}
