/*
 * Holds one operator's roaming charges as nine strings, in the same call, SMS and data layout as
 * RoamTariffItemBean but under different field names. The values are text only and are stored and
 * returned unchanged.
 */
package com.lanviza.cmcc.beans.server.roam2;

import java.io.Serializable;

/**
 *功能: 国家信息类
 */
public class RoamInfoBean implements Serializable{

	/**
	 * With an explicit serialVersionUID, Java serialization does not compute one from the class
	 * shape, so adding a field does not by itself stop older serialized data from being read.
	 */
	private static final long serialVersionUID = 1L;

	/** 
     * 运营商名称
     */
    private String ynm = null;
    
    /** 
     * 打给中国内地的本地电话
     */
    private String tel_CN = null;
    
    /** 
     * 打至漫游地的本地电话
     */
    private String tel_roam = null;
    
    /** 
     * 接听中国国内电话
     */
    private String roam_Answer = null;
    
    /** 
     * 接听其它国家或地区电话
     */
    private String tel_other = null;


    /** 
     * 收至中国的短信
     */
    private String sms_CN = null;

    /** 
     * 收至其他国家和地区的短信
     */
    private String sms_other = null;
    
    /** 
     * 发至本地的短信
     */
    private String sms_roam = null;
    
    /** 
     * 数据流量
     */
    private String gps = null;

	public String getYnm() {
		return ynm;
	}

	public void setYnm(String ynm) {
		this.ynm = ynm;
	}

	/**
	 * Accessor names mirror the underscored field names, so JavaBeans introspection yields
	 * property names such as tel_CN and roam_Answer that match the fields exactly.
	 */
	public String getTel_CN() {
		return tel_CN;
	}

	public void setTel_CN(String tel_CN) {
		this.tel_CN = tel_CN;
	}

	public String getTel_roam() {
		return tel_roam;
	}

	public void setTel_roam(String tel_roam) {
		this.tel_roam = tel_roam;
	}

	public String getRoam_Answer() {
		return roam_Answer;
	}

	public void setRoam_Answer(String roam_Answer) {
		this.roam_Answer = roam_Answer;
	}

	public String getTel_other() {
		return tel_other;
	}

	public void setTel_other(String tel_other) {
		this.tel_other = tel_other;
	}

	public String getSms_CN() {
		return sms_CN;
	}

	public void setSms_CN(String sms_CN) {
		this.sms_CN = sms_CN;
	}

	public String getSms_other() {
		return sms_other;
	}

	public void setSms_other(String sms_other) {
		this.sms_other = sms_other;
	}

	public String getSms_roam() {
		return sms_roam;
	}

	public void setSms_roam(String sms_roam) {
		this.sms_roam = sms_roam;
	}

	public String getGps() {
		return gps;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

}
