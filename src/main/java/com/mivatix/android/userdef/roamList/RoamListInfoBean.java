/*
 * Serializable row of the roaming country list in RoamRetListDataBean. It pairs a country
 * identifier with English and Chinese names, and a category with that category's Chinese name.
 */
package com.mivatix.android.userdef.roamList;

import java.io.Serializable;

public class RoamListInfoBean  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String cnid = null;// 国家代码与对应号 s
	private String cnenm = null;//国家英文名称
	private String cncnm = null;//国家中文名称
	/**
	 * No field is checked for uniqueness or format; each row is a plain holder filled through its
	 * setters.
	 */
	private String cnct = null;//国家的大类
	private String ntnm = null;//大类中文名称
	
	public String getCncnm() {
		return cncnm;
	}
	public String getCnct() {
		return cnct;
	}
	public String getCnenm() {
		return cnenm;
	}
	public String getCnid() {
		return cnid;
	}
	public String getNtnm() {
		return ntnm;
	}
	public void setCncnm(String cncnm) {
		this.cncnm = cncnm;
	}
	public void setCnct(String cnct) {
		this.cnct = cnct;
	}
	public void setCnenm(String cnenm) {
		this.cnenm = cnenm;
	}
	public void setCnid(String cnid) {
		this.cnid = cnid;
	}
	public void setNtnm(String ntnm) {
		this.ntnm = ntnm;
	}
	
	
}
