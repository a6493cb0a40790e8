/*
 * Holds one user-behaviour record as plain mutable fields: which action happened, who did it,
 * when, on which device and client, and whether sending it succeeded. It has no logic beyond
 * getters and setters, so no value is checked or normalised. Until set, the two int fields read as
 * 0 and every String reads as null.
 */
package com.mivatix.android.mc10086.beans;

public class BehaviorBean {
	/**
	 * Stays 0 until setId is called, so 0 cannot tell an unset record from one that was given id
	 * 0.
	 */
	private int id;// 自增加ID
	private String usrnm;// 用户名
	private String actionID;// 行为编码
	private String imsi;// imsi
	/**
	 * Both times are kept as free-form Strings with no fixed format, so ordering or comparing them
	 * depends on whatever text the setter was given.
	 */
	private String startDate;// 开始时间
	private String endDate;// 结束时间
	private String clientVer;// 客户端版本
	private String mbTypeInfo;// 手机设备信息
	private String mbosVerion;// 手机系统
	private String resultFlag;// 发送结果
	/**
	 * This is an int here, while BehaviorBeanItem keeps the same column number as a String, so
	 * copying between the two needs an explicit conversion.
	 */
	private int itemId;// 栏目编号
	private String brandNo;// 厂商代码
	private String scrPix;// 分辨率
	private String imei;// imei
	private String telNo;// 号码
	private String sysPlat;// 是否支持java
	private String romVer;
	private String cityID;// 地区id
	private String innerVer;

	public String getActionID() {
		return actionID;
	}

	public String getBrandNo() {
		return brandNo;
	}

	public String getCityID() {
		return cityID;
	}

	public String getClientVer() {
		return clientVer;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getId() {
		return id;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getInnerVer() {
		return innerVer;
	}

	public int getItemId() {
		return itemId;
	}

	public String getMbosVerion() {
		return mbosVerion;
	}

	public String getMbTypeInfo() {
		return mbTypeInfo;
	}

	public String getResultFlag() {
		return resultFlag;
	}

	public String getRomVer() {
		return romVer;
	}

	public String getScrPix() {
		return scrPix;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getSysPlat() {
		return sysPlat;
	}

	public String getTelNo() {
		return telNo;
	}

	public String getUsrnm() {
		return usrnm;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public void setBrandNo(String brandNo) {
		this.brandNo = brandNo;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public void setClientVer(String clientVer) {
		this.clientVer = clientVer;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setInnerVer(String innerVer) {
		this.innerVer = innerVer;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setMbosVerion(String mbosVerion) {
		this.mbosVerion = mbosVerion;
	}

	public void setMbTypeInfo(String mbTypeInfo) {
		this.mbTypeInfo = mbTypeInfo;
	}

	public void setResultFlag(String resultFlag) {
		this.resultFlag = resultFlag;
	}

	public void setRomVer(String romVer) {
		this.romVer = romVer;
	}

	public void setScrPix(String scrPix) {
		this.scrPix = scrPix;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setSysPlat(String sysPlat) {
		this.sysPlat = sysPlat;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}

	public void setUsrnm(String usrnm) {
		this.usrnm = usrnm;
	}
}
