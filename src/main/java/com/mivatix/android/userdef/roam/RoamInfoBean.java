/*
 * Serializable entry in RoamRetDataBean's arrroam list holding one carrier's name and a set of
 * roaming values, all strings. Every field is null until its setter runs, and no setter checks its
 * value.
 */
package com.mivatix.android.userdef.roam;

import java.io.Serializable;

public class RoamInfoBean  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String ynm = null; //运营商的名字
	/**
	 * The tel and sms fields come in parallel CN, roam and other variants. Only tel has a separate
	 * answer value, roam_Answer, and gps stands alone.
	 */
	private String tel_CN = null;
	private String tel_roam = null;
	private String roam_Answer = null;
	private String tel_other = null;
	private String sms_CN = null;
	private String sms_other = null;
	private String sms_roam = null;
	/**
	 * Like the others, this value is stored as text exactly as given, so formatting or converting
	 * it is left to whoever reads it.
	 */
	private String gps = null;
	
	
	public String getGps() {
		return gps;
	}
	public String getRoam_Answer() {
		return roam_Answer;
	}
	public String getSms_CN() {
		return sms_CN;
	}
	public String getSms_other() {
		return sms_other;
	}
	public String getSms_roam() {
		return sms_roam;
	}
	public String getTel_CN() {
		return tel_CN;
	}
	public String getTel_other() {
		return tel_other;
	}
	public String getTel_roam() {
		return tel_roam;
	}
	public String getYnm() {
		return ynm;
	}
	public void setGps(String gps) {
		this.gps = gps;
	}
	public void setRoam_Answer(String roam_Answer) {
		this.roam_Answer = roam_Answer;
	}
	public void setSms_CN(String sms_CN) {
		this.sms_CN = sms_CN;
	}
	public void setSms_other(String sms_other) {
		this.sms_other = sms_other;
	}
	public void setSms_roam(String sms_roam) {
		this.sms_roam = sms_roam;
	}
	public void setTel_CN(String tel_CN) {
		this.tel_CN = tel_CN;
	}
	public void setTel_other(String tel_other) {
		this.tel_other = tel_other;
	}
	public void setTel_roam(String tel_roam) {
		this.tel_roam = tel_roam;
	}
	public void setYnm(String ynm) {
		this.ynm = ynm;
	}
	
	
	

}
