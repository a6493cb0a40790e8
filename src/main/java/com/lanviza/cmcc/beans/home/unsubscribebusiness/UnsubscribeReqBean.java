/*
 * Mutable holder of eight string fields for an unsubscribe request, each read and written through
 * a plain getter and setter pair with no validation or conversion.
 */
package com.lanviza.cmcc.beans.home.unsubscribebusiness;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape; adding, removing
 * or retyping a field breaks reading of instances serialized earlier.
 */
public class UnsubscribeReqBean implements Serializable{

	/**
	 * Every field starts null and changes only through its setter, so an unset field stays null.
	 */
	private String cellNum = null;
	private String bunessType = null;
	private String bunessCode = null;
	private String spid = null;
	private String bizCode = null;
	private String bunessName = null;
	private String oprCode = null;
	private String effectMode = null;
	
	
	public String getBunessType() {
		return bunessType;
	}
	public void setBunessType(String bunessType) {
		this.bunessType = bunessType;
	}
	public String getCellNum() {
		return cellNum;
	}
	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}
	public String getBunessCode() {
		return bunessCode;
	}
	public void setBunessCode(String bunessCode) {
		this.bunessCode = bunessCode;
	}
	public String getSpid() {
		return spid;
	}
	public void setSpid(String spid) {
		this.spid = spid;
	}
	public String getBizCode() {
		return bizCode;
	}
	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}
	public String getBunessName() {
		return bunessName;
	}
	public void setBunessName(String bunessName) {
		this.bunessName = bunessName;
	}
	public String getOprCode() {
		return oprCode;
	}
	public void setOprCode(String oprCode) {
		this.oprCode = oprCode;
	}
	public String getEffectMode() {
		return effectMode;
	}
	public void setEffectMode(String effectMode) {
		this.effectMode = effectMode;
	}
	
}
