/*
 * One call record of the itemized bill, made of eight strings: start time, the other party's
 * number, place, call type, call way, call time, cost, and the plan or discount. It extends no
 * base bean, so only these fields are serialized with it, and each one stays null until set.
 */
package com.mivatix.android.userdef.detaillist;

import java.io.Serializable;

public class DetailOfCallItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 详单明细Item--通话详单
	private String startTime = null;	// 开始时间
	/**
	 * The other party's number is a string, so leading zeros or a plus sign are kept exactly as
	 * given.
	 */
	private String otherTel = null;  // 对方号码
	private String communicationPlace = null; //  通话地点
	private String communicationType = null;  // 呼叫类型
	private String communicationWay = null;  //  通话方式
	/**
	 * Call time and cost are kept as text, so any sums or comparisons must parse them first.
	 */
	private String communicationTime = null;  // 通话时间
	private String cost = null;  // 费用
	private String mealPreferential = null;  // 套餐或优惠
	public String getCommunicationPlace() {
		return communicationPlace;
	}
	public String getCommunicationTime() {
		return communicationTime;
	}
	public String getCommunicationType() {
		return communicationType;
	}
	public String getCommunicationWay() {
		return communicationWay;
	}
	public String getCost() {
		return cost;
	}
	public String getMealPreferential() {
		return mealPreferential;
	}
	public String getOtherTel() {
		return otherTel;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setCommunicationPlace(String communicationPlace) {
		this.communicationPlace = communicationPlace;
	}
	public void setCommunicationTime(String communicationTime) {
		this.communicationTime = communicationTime;
	}
	public void setCommunicationType(String communicationType) {
		this.communicationType = communicationType;
	}
	public void setCommunicationWay(String communicationWay) {
		this.communicationWay = communicationWay;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public void setMealPreferential(String mealPreferential) {
		this.mealPreferential = mealPreferential;
	}
	public void setOtherTel(String otherTel) {
		this.otherTel = otherTel;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	


	
}
