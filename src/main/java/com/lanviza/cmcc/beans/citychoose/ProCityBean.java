package com.lanviza.cmcc.beans.citychoose;

import java.io.Serializable;

/**
 * 省市基础数据
 */
@SuppressWarnings("serial")
public class ProCityBean implements Serializable {

	private int id;
	private String proviceCode;
	private String proviceName;
	private String cityCode;
	private String cityName;
	private String cityEnglishName;

	public ProCityBean() {
	}

	public ProCityBean(String proviceCode, String proviceName, String cityCode, String cityName, String cityEnglishName) {
		this.proviceCode = proviceCode;
		this.proviceName = proviceName;
		this.cityCode = cityCode;
		this.cityName = cityName;
		this.cityEnglishName = cityEnglishName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getProviceCode() {
		return proviceCode;
	}

	public void setProviceCode(String proviceCode) {
		this.proviceCode = proviceCode;
	}

	public String getProviceName() {
		return proviceName;
	}

	public void setProviceName(String proviceName) {
		this.proviceName = proviceName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityEnglishName() {
		return cityEnglishName;
	}

	public void setCityEnglishName(String cityEnglishName) {
		this.cityEnglishName = cityEnglishName;
	}

}
