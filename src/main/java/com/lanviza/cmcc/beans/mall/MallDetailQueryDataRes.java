/*
 * Serializable holder of twelve string fields plus a list of MallDetailProduceRes, each reached
 * only through its own getter and setter, with no validation, defaults or derived values.
 */
package com.lanviza.cmcc.beans.mall;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so adding or changing fields changes the derived one and breaks
 * reading of earlier serialized instances.
 */
public class MallDetailQueryDataRes implements Serializable {

	private String prodName = null;
	private String priceInfo = null;
	private String productSecnm = null;
	private String pathUrl = null;
	private String catalogName = null;
	private String dtlDesc = null;
	private String introduction = null;
	private String effectMode = null;
	/**
	 * Starts null rather than empty, so callers must check for null before iterating when
	 * setProdList was never called.
	 */
	private List<MallDetailProduceRes> prodList = null;
	private String bunessType = null;
	private String bunessCode = null;
	private String spid = null;
	private String bizCode = null;
	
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
	public String getPathUrl() {
		return pathUrl;
	}
	public void setPathUrl(String pathUrl) {
		this.pathUrl = pathUrl;
	}
	public String getCatalogName() {
		return catalogName;
	}
	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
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
	/**
	 * Returns the same list object that was passed to setProdList, so changes a caller makes to it
	 * are seen by every holder of this instance.
	 */
	public List<MallDetailProduceRes> getProdList() {
		return prodList;
	}
	/**
	 * Stores the caller's reference without copying; later edits to that list show through
	 * getProdList.
	 */
	public void setProdList(List<MallDetailProduceRes> prodList) {
		this.prodList = prodList;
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
}
