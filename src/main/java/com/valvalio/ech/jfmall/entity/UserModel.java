/*
 * Holds a user's name, level, mobile number and province, ware brand, score and a display flag as
 * a serializable bean with plain accessors.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

public class UserModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	/** 用户等级 **/
	private String userLevel;
	private String userMobile;
	private String mobileProvince;
	private String mobileProvinceName;
	private String wareBrand;
	private String userScore;
	private boolean isShowIntegral;

	/**
	 * Exposes the serialization version constant through a static getter, which returns 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getMobileProvince() {
		return mobileProvince;
	}

	public String getMobileProvinceName() {
		return mobileProvinceName;
	}

	public String getUserLevel() {
		return userLevel;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserScore() {
		// Returns "0" instead of null when no score was set, so callers always get a non-null
		// string; any value that was set, including an empty one, is returned unchanged.
		if (this.userScore == null) {
			return "0";
		} else {
			return this.userScore;
		}
	}

	public String getWareBrand() {
		return wareBrand;
	}

	public boolean isShowIntegral() {
		return isShowIntegral;
	}

	public void setMobileProvince(String mobileProvince) {
		this.mobileProvince = mobileProvince;
	}

	public void setMobileProvinceName(String mobileProvinceName) {
		this.mobileProvinceName = mobileProvinceName;
	}

	/**
	 * The setter drops the is prefix, pairing the field isShowIntegral with isShowIntegral() and
	 * setShowIntegral.
	 */
	public void setShowIntegral(boolean isShowIntegral) {
		this.isShowIntegral = isShowIntegral;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserScore(String userScore) {
		this.userScore = userScore;
	}

	public void setWareBrand(String wareBrand) {
		this.wareBrand = wareBrand;
	}

}
