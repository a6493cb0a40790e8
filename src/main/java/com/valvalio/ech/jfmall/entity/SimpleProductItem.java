/*
 * Serializable product list entry holding names, codes, a picture file, integral values and three
 * current values, with plain accessors. It also caches the largest of the three current values. No
 * serialVersionUID is declared, so Java derives one from the class shape, and any change to fields
 * or methods alters it.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

public class SimpleProductItem implements Serializable{

	private String funcDesc;
	private int integralValue;
	private String mainPicFile;
	private String provinceCode;
	private String provinceName;
	private String wareCode;
	private String wareId;
	private int wareIntegralValue;
	private String wareName;
	/**
	 * The e, g and m current values feed getBigKindShowValue.
	 */
	private int eCurValue;
	private int gCurValue;
	private int mCurValue;
	private int iSpackagePostal;
	
	// 三个值中的最大值，首次调用时计算
	private int bigKindShowValue = -1;
	
	/**
	 * Uses -1 as "not yet computed", then takes the largest of g, m and e and keeps it. For
	 * example g=300, m=500 and e=200 give 300, then 500, and 500 is kept. Later setter calls do
	 * not refresh the cached value. If all three are negative, the result stays negative and is
	 * recomputed on every call.
	 */
	public int getBigKindShowValue() {
		if (bigKindShowValue < 0) {
			bigKindShowValue = gCurValue;
			if (bigKindShowValue < mCurValue) {
				bigKindShowValue = mCurValue;
			}
			if (bigKindShowValue < eCurValue) {
				bigKindShowValue = eCurValue;
			}
		}
		return bigKindShowValue;
	}

	public String getFuncDesc() {
		return funcDesc;
	}

	public int getIntegralValue() {
		return integralValue;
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

	public String getWareCode() {
		return wareCode;
	}

	public String getWareId() {
		return wareId;
	}

	public int getWareIntegralValue() {
		return wareIntegralValue;
	}

	public String getWareName() {
		return wareName;
	}

	public int geteCurValue() {
		return eCurValue;
	}

	public int getgCurValue() {
		return gCurValue;
	}

	public int getiSpackagePostal() {
		return iSpackagePostal;
	}

	public int getmCurValue() {
		return mCurValue;
	}

	public void setFuncDesc(String funcDesc) {
		this.funcDesc = funcDesc;
	}

	public void setIntegralValue(int integralValue) {
		this.integralValue = integralValue;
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

	public void setWareIntegralValue(int wareIntegralValue) {
		this.wareIntegralValue = wareIntegralValue;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public void seteCurValue(int eCurValue) {
		this.eCurValue = eCurValue;
	}

	public void setgCurValue(int gCurValue) {
		this.gCurValue = gCurValue;
	}

	public void setiSpackagePostal(int iSpackagePostal) {
		this.iSpackagePostal = iSpackagePostal;
	}

	public void setmCurValue(int mCurValue) {
		this.mCurValue = mCurValue;
	}

}
