package com.mivatix.android.mc10086.beans;

/**
 * 省份及其个性化业务(如"81|91|")，保存在本地数据库
 */
public class PersonalizedProvince {
	private int id;
	private String proCode;
	private String proName;
	private String business;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getProCode() {
		return proCode;
	}

	public void setProCode(String proCode) {
		this.proCode = proCode;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
	}
}
