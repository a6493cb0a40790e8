package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

/**
 * 登录返回的用户信息
 */
@SuppressWarnings("serial")
public class UserInfoLoginRes implements Serializable {

	private String curTime;
	private String cityCode;
	private String cityName;
	private String provinceCode;
	private String provinceName;
	private String userLevel;
	private String userStatus;
	private String userBrand;
	private String userName;

	public String getCurTime() {
		return curTime;
	}

	public void setCurTime(String curTime) {
		this.curTime = curTime;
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

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public String getUserBrand() {
		return userBrand;
	}

	public void setUserBrand(String userBrand) {
		this.userBrand = userBrand;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
