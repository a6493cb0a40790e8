/*
 * Carries seven of BehaviorBean's fields, all as Strings: action code, start and end time, send
 * result, column number, imei and phone number. The class only stores values; nothing here fills
 * it from a BehaviorBean or checks the values.
 */
package com.mivatix.android.mc10086.beans;

public class BehaviorBeanItem {

	private String actionID;// 行为编码
	private String startDate;// 开始时间
	private String endDate;// 结束时间
	private String resultFlag;// 发送结果
	/**
	 * Kept as a String, unlike BehaviorBean.itemId (an int), so the value here may be any text,
	 * including one that is not a number.
	 */
	private String itemId;// 栏目编号
	private String imei;// imei
	private String telNo;// 号码

	public String getActionID() {
		return actionID;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getImei() {
		return imei;
	}

	public String getItemId() {
		return itemId;
	}

	public String getResultFlag() {
		return resultFlag;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getTelNo() {
		return telNo;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setResultFlag(String resultFlag) {
		this.resultFlag = resultFlag;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}

}
