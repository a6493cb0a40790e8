/*
 * Adds eleven string fields to the base reply: areacode, username, brand, userlocalid, provinceid,
 * querydate, province_name, city_name, unreadcount, phone_detailed_flag and individuationFlag.
 * Each starts null and is read or written only through its plain getter and setter, while the
 * inherited int return code and message travel with them.
 */
package com.mivatix.android.userdef.SMSlogon;

import com.mivatix.android.userdef.NormalRetDataBean;

public class SMSLogOnRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 8890484569622151384L;
	
	private String areacode=null;
	private String username=null;
	private String brand=null;
	private String userlocalid=null;
	/**
	 * The province is held both as provinceid and as province_name, while the city appears only as
	 * city_name. Nothing here keeps the id and the name consistent with each other.
	 */
	private String provinceid=null;
	/**
	 * querydate and unreadcount stay strings and are never parsed here. Callers must check them
	 * for null and convert them before any date or numeric work, and a value such as "abc" would
	 * only fail at that later conversion.
	 */
	private String querydate=null;
	private String province_name=null;
	private String city_name=null;
	private String unreadcount=null;
	private String phone_detailed_flag=null;
	private String individuationFlag=null;
	
	
	
	public String getIndividuationFlag() {
		return individuationFlag;
	}
	public void setIndividuationFlag(String individuationFlag) {
		this.individuationFlag = individuationFlag;
	}
	public String getAreacode() {
		return areacode;
	}
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getUserlocalid() {
		return userlocalid;
	}
	public void setUserlocalid(String userlocalid) {
		this.userlocalid = userlocalid;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	public String getQuerydate() {
		return querydate;
	}
	public void setQuerydate(String querydate) {
		this.querydate = querydate;
	}
	public String getProvince_name() {
		return province_name;
	}
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getUnreadcount() {
		return unreadcount;
	}
	public void setUnreadcount(String unreadcount) {
		this.unreadcount = unreadcount;
	}
	public String getPhone_detailed_flag() {
		return phone_detailed_flag;
	}
	public void setPhone_detailed_flag(String phone_detailed_flag) {
		this.phone_detailed_flag = phone_detailed_flag;
	}
	
}
