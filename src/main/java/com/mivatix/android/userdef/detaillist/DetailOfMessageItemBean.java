/*
 * One SMS or MMS record of the itemized bill, made of eight strings: start time, place, message
 * type, plan or discount, counterpart, other number, communication fee and business name. Each
 * stays null until set.
 */
package com.mivatix.android.userdef.detaillist;

import java.io.Serializable;

public class DetailOfMessageItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 详单明细Item--短彩信详单
	private String startTime = null;	// 开始时间
	
	private String communicationPlace = null; // 通信发生地（通信地点）
	private String communicationWay = null; // 短彩信类型 
	private String meal = null; // 套餐或优惠信息
	/**
	 * Per their labels, otherType may carry either a number or a service address while otherTel
	 * carries the number, so a reader may need to check both fields.
	 */
	private String otherType = null; // 对方号码或业务地址 
	private String otherTel = null; // 对方号码
	/**
	 * The fee field here is named communicationFee rather than fee, unlike the other item beans in
	 * this package.
	 */
	private String communicationFee = null; // 通信费
	private String businesssName = null; // 业务名称 
		
	public String getBusinesssName() {
		return businesssName;
	}
	public String getCommunicationFee() {
		return communicationFee;
	}
	public String getCommunicationPlace() {
		return communicationPlace;
	}
	public String getCommunicationWay() {
		return communicationWay;
	}
	public String getMeal() {
		return meal;
	}
	public String getOtherTel() {
		return otherTel;
	}
	public String getOtherType() {
		return otherType;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setBusinesssName(String businesssName) {
		this.businesssName = businesssName;
	}
	public void setCommunicationFee(String communicationFee) {
		this.communicationFee = communicationFee;
	}
	public void setCommunicationPlace(String communicationPlace) {
		this.communicationPlace = communicationPlace;
	}
	public void setCommunicationWay(String communicationWay) {
		this.communicationWay = communicationWay;
	}
	public void setMeal(String meal) {
		this.meal = meal;
	}
	public void setOtherTel(String otherTel) {
		this.otherTel = otherTel;
	}
	public void setOtherType(String otherType) {
		this.otherType = otherType;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
}
