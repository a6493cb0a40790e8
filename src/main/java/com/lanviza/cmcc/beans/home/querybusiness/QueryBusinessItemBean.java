/*
 * Describes one business item inside a QueryBusinessTypeListBean, kept as ten String properties
 * with a getter and setter each. No field is checked or converted, so times, fee and type values
 * stay as whatever strings were set. Each field stays null until set. Field names keep the
 * bunessXxx spelling as written, so callers must use getBunessName and the like exactly as
 * spelled.
 */
package com.lanviza.cmcc.beans.home.querybusiness;

import java.io.Serializable;

/**
 * 业务
 */
public class QueryBusinessItemBean implements Serializable{
	private String bunessType = null;
	private String bunessCode = null;
	private String spid = null;
	private String bizCode = null;
	private String bunessName = null;
	private String bunessFree = null;
	/**
	 * orderingTime, startTime and deadTime are independent strings, and nothing here checks that
	 * they are in order or can be parsed.
	 */
	private String orderingTime = null;
	private String startTime = null;
	private String deadTime = null;
	private String feeType = null;

	public String getBunessType() {
		return bunessType;
	}

	public void setBunessType(String bunessType) {
		this.bunessType = bunessType;
	}

	public String getBunessCode() {
		return bunessCode;
	}

	public void setBunessCode(String bunessCode) {
		this.bunessCode = bunessCode;
	}

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getBunessName() {
		return bunessName;
	}

	public void setBunessName(String bunessName) {
		this.bunessName = bunessName;
	}

	/**
	 * bunessFree and feeType are stored separately and never derived from each other.
	 */
	public String getBunessFree() {
		return bunessFree;
	}

	public void setBunessFree(String bunessFree) {
		this.bunessFree = bunessFree;
	}

	public String getOrderingTime() {
		return orderingTime;
	}

	public void setOrderingTime(String orderingTime) {
		this.orderingTime = orderingTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getDeadTime() {
		return deadTime;
	}

	public void setDeadTime(String deadTime) {
		this.deadTime = deadTime;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}
}
