/*
 * Eleven string fields, each starting explicitly at null, with a plain getter and setter apiece;
 * CheckVersionRetDataBean nests one instance as autoLogon, so it travels with the version-check
 * reply.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;

/**
 * 自动登录服务器返回的数据对象
 *
 */
public class AutologonRetDataBean implements Serializable {
	/**
	 * A fixed value of 1 must stay unchanged for existing serialized forms to remain readable;
	 * changing a field's type would also break them.
	 */
	private static final long serialVersionUID = 1L;
	
	private String areacode = null;
	private String username = null;
	private String brand =null;
	private String userlocalid = null;
	private String provinceid = null;
	private String province_name = null;
	private String city_name = null;
	/**
	 * The count and the time are held as text, not numbers, so readers must parse them and handle
	 * null when they were never set.
	 */
	private String unreadcount =null;
	private String back_time = null;
	/**
	 * Both flags are strings rather than booleans, and this bean attaches no meaning to their
	 * values.
	 */
	private String phone_detailed_flag = null;
	private String individuationFlag = null;
	
	/**
	 * Every getter here yields a property name identical to its field, so field-based and
	 * bean-based mapping agree.
	 */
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
	public String getPhone_detailed_flag() {
		return phone_detailed_flag;
	}
	public String getProvince_name() {
		return province_name;
	}
	public String getProvinceid() {
		return provinceid;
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
	public void setBack_time(String back_time) {
		this.back_time = back_time;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setIndividuationFlag(String individuationFlag) {
		this.individuationFlag = individuationFlag;
	}
	public void setPhone_detailed_flag(String phone_detailed_flag) {
		this.phone_detailed_flag = phone_detailed_flag;
	}
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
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
