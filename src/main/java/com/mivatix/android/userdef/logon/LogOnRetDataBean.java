/*
 * Result bean extending NormalRetDataBean with user and location strings, several flags and counts
 * held as text, and one nested LogonPushBean. Every field starts as null and is stored and
 * returned by plain accessors, so the bean reflects exactly what the code filling it supplies.
 * Callers reaching the push entries must go through getLogonPushBean and then getArrpush, and
 * check each step for null.
 */
package com.mivatix.android.userdef.logon;

import com.mivatix.android.userdef.NormalRetDataBean;

/***
 * 登录成功后返回的对应的单个bean
 * */
public class LogOnRetDataBean extends NormalRetDataBean {

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 8890484569622151384L;

	// 用户名称
	private String username = null;
	/**
	 * areacode, provinceid, province_name and city_name are independent fields; setting one does
	 * not update any other.
	 */
	private String areacode = null;
	private String provinceid = null;
	private String province_name = null;
	private String city_name = null;
	private String brand = null;
	private String querydate = null;

	// 用户本地Id
	private String userlocalid = null;

	/**
	 * Held as text, so reading it as a number needs the caller to parse it and handle null.
	 */
	private String unreadcount = null;
	private String back_time = null;
	private String phone_detailed_flag = null;
	private String individuationFlag=null;

	/**
	 * The only field that is not a string. It is shared by reference, so changing the
	 * LogonPushBean after setting it changes what this bean returns.
	 */
	private LogonPushBean logonPushBean=null;

	public String getAreacode() {
		return areacode;
	}

	public String getBack_time() {
		return back_time;
	}
	
	public String getBrand() {
		return brand;
	}
	public String getCity_name() {
		return city_name;
	}
	public String getIndividuationFlag() {
		return individuationFlag;
	}
	public LogonPushBean getLogonPushBean() {
		return logonPushBean;
	}
	public String getPhone_detailed_flag() {
		return phone_detailed_flag;
	}
	public String getProvince_name() {
		return province_name;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public String getQuerydate() {
		return querydate;
	}
	public String getUnreadcount() {
		return unreadcount;
	}
	public String getUserlocalid() {
		return userlocalid;
	}
	public String getUsername() {
		return username;
	}
	
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
	public void setBack_time(String backTime) {
		back_time = backTime;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setCity_name(String cityName) {
		city_name = cityName;
	}
	public void setIndividuationFlag(String individuationFlag) {
		this.individuationFlag = individuationFlag;
	}
	public void setLogonPushBean(LogonPushBean logonPushBean) {
		this.logonPushBean = logonPushBean;
	}
	public void setPhone_detailed_flag(String phoneDetailedFlag) {
		phone_detailed_flag = phoneDetailedFlag;
	}
	public void setProvince_name(String provinceName) {
		province_name = provinceName;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	public void setQuerydate(String querydate) {
		this.querydate = querydate;
	}
	public void setUnreadcount(String unreadcount) {
		this.unreadcount = unreadcount;
	}
	public void setUserlocalid(String userlocalid) {
		this.userlocalid = userlocalid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
