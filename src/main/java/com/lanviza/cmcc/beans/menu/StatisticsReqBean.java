package com.lanviza.cmcc.beans.menu;

import java.io.Serializable;

/**
 * 按钮点击统计，先存表，满10条后批量上传(40007)
 */
@SuppressWarnings("serial")
public class StatisticsReqBean implements Serializable {

	private int id;
	private String title;
	private String businessCode;
	private String businessSteps;
	private String event;
	private String phoneNumber;
	private String provinceCode;
	private String cityCode;
	private String channel;
	private String pageInfo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getBusinessSteps() {
		return businessSteps;
	}

	public void setBusinessSteps(String businessSteps) {
		this.businessSteps = businessSteps;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(String pageInfo) {
		this.pageInfo = pageInfo;
	}

}
