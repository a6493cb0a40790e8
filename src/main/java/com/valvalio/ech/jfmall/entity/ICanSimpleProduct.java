/*
 * Serializable product record with location, identity, display, delivery and point-value fields,
 * plus a list of supported brand strings. Every value except that list is a String, so numeric
 * amounts keep the exact form they were set in and any arithmetic must parse them first. Each
 * field has a plain getter and setter with no checks or conversion.
 */
package com.valvalio.ech.jfmall.entity;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

public class ICanSimpleProduct implements Serializable {

	private String provinceCode;
	private String provinceName;
	private String wareId;
	private String wareCode;
	private String wareName;
	private String linkUrl;
	private String mainPicFile;
	private String deliverType;
	/**
	 * Held as text like the other value fields, and nothing in this class parses or validates it.
	 */
	private String integralValue;
	/**
	 * The list passed to the setter is stored and returned as the same reference, not copied.
	 */
	private List<String> wareSupportBrand;
	
	/**
	 * Three separate string values with their own accessors. The accessor names keep the
	 * lower-case first letter, as in getmCurValue and setmCurValue.
	 */
	private String mCurValue;
	private String gCurValue;
	private String eCurValue;
	
	/**
	 * Returned by getWareIntegralValue and also by getUserBrandValue.
	 */
	private String wareIntegralValue;
	
	private String funcDesc;
	
	private String userBrand;

	public String getDeliverType() {
		return deliverType;
	}

	public String getFuncDesc() {
		return funcDesc;
	}

	public String getIntegralValue() {
		return integralValue;
	}

	public String getLinkUrl() {
		return linkUrl;
	}
	
	public String getMainPicFile() {
		return mainPicFile;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	// Returns the ware integral value regardless of the user's brand.
	public String getUserBrandValue(Context context) {
		return wareIntegralValue;
	}

	public String getWareCode() {
		return wareCode;
	}

	public String getWareId() {
		return wareId;
	}

	public String getWareIntegralValue() {
		return wareIntegralValue;
	}

	public String getWareName() {
		return wareName;
	}

	public List<String> getWareSupportBrand() {
		return wareSupportBrand;
	}
	
	public String geteCurValue() {
		return eCurValue;
	}

	public String getgCurValue() {
		return gCurValue;
	}

	public String getmCurValue() {
		return mCurValue;
	}

	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}

	public void setFuncDesc(String funcDesc) {
		this.funcDesc = funcDesc;
	}
	
	public void setIntegralValue(String integralValue) {
		this.integralValue = integralValue;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setMainPicFile(String mainPicFile) {
		this.mainPicFile = mainPicFile;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setWareCode(String wareCode) {
		this.wareCode = wareCode;
	}

	public void setWareId(String wareId) {
		this.wareId = wareId;
	}

	public void setWareIntegralValue(String wareIntegralValue) {
		this.wareIntegralValue = wareIntegralValue;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public void setWareSupportBrand(List<String> wareSupportBrand) {
		this.wareSupportBrand = wareSupportBrand;
	}
	
	public void seteCurValue(String eCurValue) {
		this.eCurValue = eCurValue;
	}

	public void setgCurValue(String gCurValue) {
		this.gCurValue = gCurValue;
	}

	public void setmCurValue(String mCurValue) {
		this.mCurValue = mCurValue;
	}

}
