package com.lanviza.cmcc.beans.mall;

import java.io.Serializable;

public class MallDetailQueryReq implements Serializable {

	private String provinceCode;
	private String cityCode;
	private String cellNum;
	private String prodId;
	private String bizCode;
	private String bunessCode;
	private String bunessName;
	private String bunessType;
	private String effectMode;
	private String spid;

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

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getBunessCode() {
		return bunessCode;
	}

	public void setBunessCode(String bunessCode) {
		this.bunessCode = bunessCode;
	}

	public String getBunessName() {
		return bunessName;
	}

	public void setBunessName(String bunessName) {
		this.bunessName = bunessName;
	}

	public String getBunessType() {
		return bunessType;
	}

	public void setBunessType(String bunessType) {
		this.bunessType = bunessType;
	}

	public String getEffectMode() {
		return effectMode;
	}

	public void setEffectMode(String effectMode) {
		this.effectMode = effectMode;
	}

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}
}
