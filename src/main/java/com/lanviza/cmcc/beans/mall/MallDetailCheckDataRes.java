/*
 * Serializable holder of eleven independent string fields, from prodId to bizCode, each read and
 * written only through its own getter and setter with no checks.
 */
package com.lanviza.cmcc.beans.mall;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the fields; changing them breaks
 * reading of instances serialized before.
 */
public class MallDetailCheckDataRes implements Serializable {

	/**
	 * Unlike MallDetailQueryDataRes, this type has prodId but no pathUrl, catalogName or prodList;
	 * the remaining fields carry the same names in both.
	 */
	private String prodId = null;
	private String prodName = null;
	private String priceInfo = null;
	private String productSecnm = null;
	private String dtlDesc = null;
	private String introduction = null;
	/**
	 * effectMode, bunessType, bunessCode, spid and bizCode also appear in MallProduceReq and
	 * UnsubscribeReqBean with matching accessor names, so values can be copied field by field
	 * between them.
	 */
	private String effectMode = null;
	private String bunessType = null;
	private String bunessCode = null;
	private String spid = null;
	private String bizCode = null;

	public String getBunessCode() {
		return bunessCode;
	}

	public void setBunessCode(String bunessCode) {
		this.bunessCode = bunessCode;
	}

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getBunessType() {
		return bunessType;
	}
	public void setBunessType(String bunessType) {
		this.bunessType = bunessType;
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
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	public String getPriceInfo() {
		return priceInfo;
	}
	public void setPriceInfo(String priceInfo) {
		this.priceInfo = priceInfo;
	}
	public String getProductSecnm() {
		return productSecnm;
	}
	public void setProductSecnm(String productSecnm) {
		this.productSecnm = productSecnm;
	}
	public String getDtlDesc() {
		return dtlDesc;
	}
	public void setDtlDesc(String dtlDesc) {
		this.dtlDesc = dtlDesc;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getEffectMode() {
		return effectMode;
	}
	public void setEffectMode(String effectMode) {
		this.effectMode = effectMode;
	}
	
	
}
