/*
 * Serializable bundle of thirteen string fields: imsi, imei, usrnm, city_id, brand_no, sys_plat,
 * mb_type_info, mbosvesrion, rom_ver, client_ver, inner_ver, scr_pix and channel_code. Each starts
 * null and is read or written only through its own getter and setter. UserActionBean extends this
 * class, so every user action entry carries these fields alongside its action list.
 */
package com.mivatix.android.userdef.action;

import java.io.Serializable;

public class ClientInfoBean implements Serializable{

	private static final long serialVersionUID = 1173738021522216925L;

	/**
	 * imsi and imei hold the SIM subscriber and handset identifiers as plain strings, and they are
	 * written out with the rest of the bean whenever it is serialized.
	 */
	private String  imsi=null;
	
	private String  imei=null;
	
	private String	usrnm=null;       

	private String	city_id=null;     

	private String	brand_no=null;    

	private String	sys_plat=null;    

	private String	mb_type_info=null;

	private String	mbosvesrion=null; 

	/**
	 * rom_ver, client_ver and inner_ver are three separate free-form strings, and nothing here
	 * orders, compares or parses them as versions.
	 */
	private String	rom_ver=null;     

	private String	client_ver=null;  

	private String	inner_ver=null;   

	/**
	 * scr_pix is kept as a string, so any resolution format passes through unchecked.
	 */
	private String	scr_pix=null;

	private String	channel_code=null;


	public String getImsi() {
		return imsi;
	}

	public String getImei() {
		return imei;
	}

	public String getUsrnm() {
		return usrnm;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getBrand_no() {
		return brand_no;
	}

	public String getSys_plat() {
		return sys_plat;
	}

	public String getMb_type_info() {
		return mb_type_info;
	}

	public String getMbosvesrion() {
		return mbosvesrion;
	}

	public String getRom_ver() {
		return rom_ver;
	}

	public String getClient_ver() {
		return client_ver;
	}

	public String getInner_ver() {
		return inner_ver;
	}

	public String getScr_pix() {
		return scr_pix;
	}

	public String getChannel_code() {
		return channel_code;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setUsrnm(String usrnm) {
		this.usrnm = usrnm;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setBrand_no(String brand_no) {
		this.brand_no = brand_no;
	}

	public void setSys_plat(String sys_plat) {
		this.sys_plat = sys_plat;
	}

	public void setMb_type_info(String mb_type_info) {
		this.mb_type_info = mb_type_info;
	}

	public void setMbosvesrion(String mbosvesrion) {
		this.mbosvesrion = mbosvesrion;
	}

	public void setRom_ver(String rom_ver) {
		this.rom_ver = rom_ver;
	}

	public void setClient_ver(String client_ver) {
		this.client_ver = client_ver;
	}

	public void setInner_ver(String inner_ver) {
		this.inner_ver = inner_ver;
	}

	public void setScr_pix(String scr_pix) {
		this.scr_pix = scr_pix;
	}

	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}

}
