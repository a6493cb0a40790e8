package com.lanviza.cmcc.beans.cache;

import java.io.Serializable;

public class CacheInfoBean implements Serializable {

	private int id;
	private String busCode;
	private String busTimestamp;
	private String content;
	private String busFlag;
	private String mouth;
	private int pageNum;
	private String cellNum;
	private String provinceCode;
	private String cityCode;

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBusFlag() {
		return busFlag;
	}

	public void setBusFlag(String busFlag) {
		this.busFlag = busFlag;
	}

	public String getMouth() {
		return mouth;
	}

	public void setMouth(String mouth) {
		this.mouth = mouth;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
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
}
