/*
 * Request bean for submitting user information. It holds thirteen separate string fields
 * describing the device, client build, subscriber and region, and each is null until its setter
 * runs. Nothing here validates, formats or cross-checks the values, for example whether city_id
 * belongs to prov_code, so callers own their consistency.
 */
package com.mivatix.android.userdef.userinfo;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 用户信息入参
 */
public class UserInfoEnterInfoBean extends NormalEnterInfoBean
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both imei and imsi are kept as strings, so leading zeros survive exactly as given.
	 */
	private String imei = null; // IMEI
	/**
	 * client_ver, rom_ver and inner_ver are three separate version strings that are never compared
	 * or ordered here, so each must be filled in on its own.
	 */
	private String client_ver = null; // 客户端版本
	private String channel_code = null; // 渠道代码
	private String scr_pix = null; // 分辨率
	private String mb_type_info = null; // 手机型号
	private String mbosvesrion = null; // 操作系统版本
	private String rom_ver = null; // ROM 版本
	private String inner_ver = null; // 内部版本
	private String imsi = null; // IMSI
	private String usrnm = null; // 用户姓名
	private String city_id = null; // 城市编码
	private String brand_no = null; // 品牌信息
	private String prov_code = null; // 省份代码
	
	/**
	 * Each accessor name copies its field name, underscores included. Renaming a field therefore
	 * means renaming its getter and setter too, to keep the pairs matching.
	 */
	public String getBrand_no() {
		return brand_no;
	}

	public String getChannel_code() {
		return channel_code;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getClient_ver() {
		return client_ver;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getInner_ver() {
		return inner_ver;
	}
	
	public String getMb_type_info() {
		return mb_type_info;
	}
	
	public String getMbosvesrion() {
		return mbosvesrion;
	}
	
	public String getProv_code() {
		return prov_code;
	}
	
	public String getRom_ver() {
		return rom_ver;
	}
	
	public String getScr_pix() {
		return scr_pix;
	}
	
	public String getUsrnm() {
		return usrnm;
	}
	
	public void setBrand_no(String brand_no) {
		this.brand_no = brand_no;
	}
	
	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}
	
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	
	public void setClient_ver(String client_ver) {
		this.client_ver = client_ver;
	}
	
	public void setImei(String imei) {
		this.imei = imei;
	}
	
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	
	public void setInner_ver(String inner_ver) {
		this.inner_ver = inner_ver;
	}
	
	public void setMb_type_info(String mb_type_info) {
		this.mb_type_info = mb_type_info;
	}
	
	public void setMbosvesrion(String mbosvesrion) {
		this.mbosvesrion = mbosvesrion;
	}
	
	public void setProv_code(String prov_code) {
		this.prov_code = prov_code;
	}
	
	public void setRom_ver(String rom_ver) {
		this.rom_ver = rom_ver;
	}
	
	public void setScr_pix(String scr_pix) {
		this.scr_pix = scr_pix;
	}
	
	public void setUsrnm(String usrnm) {
		this.usrnm = usrnm;
	}
}
