/*
 * One entry of the roaming destination list: five strings describing a country or area, gathered
 * in the roamList of RoamRetListDataBean.
 */
package com.lanviza.cmcc.beans.server.roam2.list;

import java.io.Serializable;

public class RoamListInfoBean implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 国家ID
	 */
	private String cnid = null; 
	
	/**
	 * 国家或地区英文名称
	 */
	private String cnenm = null;

	/**
	 * 国家或地区名称
	 */
	private String cncnm = null;
	
	/**
	 * 国际编码
	 */
	private String cnct = null;
	
	/**
	 * 运营商对应国家
	 */
	private String ntnm = null;

	/**
	 * Each accessor stores and returns its string unchanged. Nothing ties cnid to the other fields
	 * or checks that they agree.
	 */
	public String getCnid() {
		return cnid;
	}

	public void setCnid(String cnid) {
		this.cnid = cnid;
	}

	public String getCnenm() {
		return cnenm;
	}

	public void setCnenm(String cnenm) {
		this.cnenm = cnenm;
	}

	public String getCncnm() {
		return cncnm;
	}

	public void setCncnm(String cncnm) {
		this.cncnm = cncnm;
	}

	public String getCnct() {
		return cnct;
	}

	public void setCnct(String cnct) {
		this.cnct = cnct;
	}

	public String getNtnm() {
		return ntnm;
	}

	public void setNtnm(String ntnm) {
		this.ntnm = ntnm;
	}
}
