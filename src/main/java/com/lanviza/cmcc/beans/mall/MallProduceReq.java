/*
 * Serializable holder of seven string fields, each set and read through its own accessor pair with
 * no checks, all null until set.
 */
package com.lanviza.cmcc.beans.mall;

import java.io.Serializable;

/**
 * Has the same fields as UnsubscribeReqBean except oprCode, and declares no serialVersionUID, so
 * changing the fields breaks reading earlier serialized instances.
 */
public class MallProduceReq implements Serializable {

	private String cellNum = null;
	private String bunessType = null;
	private String bunessCode = null;
	private String spid = null;
	private String bizCode = null;
	private String bunessName = null;
	private String effectMode = null;
	public String getCellNum() {
		return cellNum;
	}
	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}
	public String getBunessType() {
		return bunessType;
	}
	public void setBunessType(String bunessType) {
		this.bunessType = bunessType;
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
	/**
	 * Returns the stored text as given; nothing here limits it to a fixed set of values.
	 */
	public String getEffectMode() {
		return effectMode;
	}
	public void setEffectMode(String effectMode) {
		this.effectMode = effectMode;
	}
	
}
