/*
 * One mobile data session of the itemized bill: start time, access way, online time, place, total
 * traffic, plan or discount, and fee. All are strings that stay null until set.
 */
package com.mivatix.android.userdef.detaillist;

import java.io.Serializable;

public class DetailOfGprsItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 详单明细Item--GPRS详单
	private String startTime = null;	// 开始时间
	
	private String onlineWay = null; // 上网方式
	private String onlineTime = null; // 上网时间
	private String communicationPlace = null; // 通信地点
	/**
	 * Traffic is text with no unit field beside it, so any unit has to be carried inside the
	 * string itself.
	 */
	private String totalTraffic = null; // 总流量
	private String meal = null; // 套餐或优惠
	/**
	 * The fee is a string like the other fields, so totals across rows need parsing first.
	 */
	private String fee = null; // 费用
	public String getCommunicationPlace() {
		return communicationPlace;
	}
	public String getFee() {
		return fee;
	}
	public String getMeal() {
		return meal;
	}
	public String getOnlineTime() {
		return onlineTime;
	}
	public String getOnlineWay() {
		return onlineWay;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTotalTraffic() {
		return totalTraffic;
	}
	public void setCommunicationPlace(String communicationPlace) {
		this.communicationPlace = communicationPlace;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setMeal(String meal) {
		this.meal = meal;
	}
	public void setOnlineTime(String onlineTime) {
		this.onlineTime = onlineTime;
	}
	public void setOnlineWay(String onlineWay) {
		this.onlineWay = onlineWay;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTotalTraffic(String totalTraffic) {
		this.totalTraffic = totalTraffic;
	}
	
	

}
