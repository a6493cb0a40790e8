package com.lanviza.cmcc.beans.icon;

import java.io.Serializable;

public class IconReq implements Serializable {

	private String provinceCode;
	private String cityCode;
	private String cellNum;
	private int iconImgType;
	private int enterType;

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

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public int getIconImgType() {
		return iconImgType;
	}

	public void setIconImgType(int iconImgType) {
		this.iconImgType = iconImgType;
	}

	public int getEnterType() {
		return enterType;
	}

	public void setEnterType(int enterType) {
		this.enterType = enterType;
	}
}
