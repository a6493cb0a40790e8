/*
 * Holds one business entry as nine string fields, each with a getter and setter and null until
 * set. ExistBusinessRetListBean groups these entries under a product type.
 */
package com.mivatix.android.userdef.existbusiness;

import java.io.Serializable;

public class ExistBusinessNodeBean implements Serializable {
	
	private static final long serialVersionUID = 3284045854571499235L;
	
	/**
	 * Accessor names differ from the field names here. busid backs getBusId and setBusId, busname
	 * backs getBusName, and busOrdertime backs getBusOrderTime, so searching for a field name will
	 * not find its accessors.
	 */
	private String busid = null;
	private String busname = null;
	private String busOrdertime = null;
	private String busTraffic = null;
	private String bunessType = null;
	/**
	 * SPID keeps its all-caps name in getSPID and setSPID. The setter's lowercase parameter lets
	 * it assign without this.
	 */
	private String SPID = null;
	private String bizCode = null;
	/**
	 * start_time and dead_time keep their underscores in getStart_time and getDead_time. Their
	 * setters take camel-case parameters and assign without this.
	 */
	private String start_time = null;
	private String dead_time = null;
	
	public String getBizCode() {
		return bizCode;
	}
	public String getBunessType() {
		return bunessType;
	}
	public String getBusId() {
		return busid;
	}
	public String getBusName() {
		return busname;
	}
	public String getBusOrderTime() {
		return busOrdertime;
	}
	public String getBusTraffic() {
		return busTraffic;
	}
	public String getDead_time() {
		return dead_time;
	}
	public String getSPID() {
		return SPID;
	}
	public String getStart_time() {
		return start_time;
	}
	
	
	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}
	public void setBunessType(String bunessType) {
		this.bunessType = bunessType;
	}
	public void setBusId(String busid) {
		this.busid = busid;
	}
	public void setBusName(String busname) {
		this.busname = busname;
	}
	public void setBusOrderTime(String busOrdertime) {
		this.busOrdertime = busOrdertime;
	}
	public void setBusTraffic(String busTraffic) {
		this.busTraffic = busTraffic;
	}
	public void setDead_time(String deadTime) {
		dead_time = deadTime;
	}
	public void setSPID(String spid) {
		SPID = spid;
	}
	public void setStart_time(String startTime) {
		start_time = startTime;
	}
	
}
