/*
 * Stores one country or region entry: English and Chinese names, a numeric country code, an id, a
 * first letter and a type string.
 */
package com.mivatix.android.mc10086.beans;

/**
 * 国家信息
 * 
 */
public class CountryInfo {

	private String en_name;// 英文名称
	private String zh_name;// 中文名称
	/**
	 * Held as an int, so a code written with leading zeros loses them; for example "086" is stored
	 * as 86.
	 */
	private int code;// 国家代码
	private int id;// 自增ID
	private String firstLetter;// 首字母
	/**
	 * The type is a String, so checks must compare text such as "1".equals(type) and not numbers;
	 * any other value is stored without complaint.
	 */
	private String type;// 1代表主要国家或地区,2代表其他
	private String imgUrl;

	public int getCode() {
		return code;
	}

	public String getEn_name() {
		return en_name;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public int getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getType() {
		return type;
	}

	public String getZh_name() {
		return zh_name;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setEn_name(String en_name) {
		this.en_name = en_name;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setZh_name(String zh_name) {
		this.zh_name = zh_name;
	}

}
