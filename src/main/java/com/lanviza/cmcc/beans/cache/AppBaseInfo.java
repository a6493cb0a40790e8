package com.lanviza.cmcc.beans.cache;

import java.io.Serializable;

/**
 * 缓存表的基类：name为键，value为缓存的JSON，adate为缓存日期
 */
@SuppressWarnings("serial")
public class AppBaseInfo implements Serializable {

	private int id;
	private String name;
	private String value;
	private String adate;

	public AppBaseInfo() {
	}

	public AppBaseInfo(String value, String adate) {
		this.value = value;
		this.adate = adate;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAdate() {
		return adate;
	}

	public void setAdate(String adate) {
		this.adate = adate;
	}

}
