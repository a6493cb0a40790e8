package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

/**
 * Every field is Serializable (strings, a string array and TopicInfo), so the whole model can be
 * passed through serialization. Values are kept as strings and are not parsed here.
 */
public class TopicProductModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private String wareId;
	private String wareName;
	private String wareCode;	
	private String provinceCode;
	private String integralValue;
	private String wareIntegralValue;
	
	/**
	 * Each new instance gets its own array holding "G", "M", "E", so instances never share the
	 * default.
	 */
	private String[] wareSupportBrand={"G","M","E"};
	
	private String eCurValue;
	private String gCurValue;
	private String mCurValue;
	
	private String deliverType;
	private String mainPicFile;
	private TopicInfo topicInfo;
	
	private String funcDesc;
	
	private String iSpackagePostal;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public String getDeliverType() {
		return deliverType;
	}
	public String getFuncDesc() {
		return funcDesc;
	}

	public String getIntegralValue() {
		return integralValue;
	}
	public String getMainPicFile() {
		return mainPicFile;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public TopicInfo getTopicInfo() {
		return topicInfo;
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
	/**
	 * Returns the stored array itself, not a copy. Changing its elements changes this model.
	 */
	public String[] getWareSupportBrand() {
		return wareSupportBrand;
	}
	public String geteCurValue() {
		return eCurValue;
	}
	public String getgCurValue() {
		return gCurValue;
	}
	public String getiSpackagePostal() {
		return iSpackagePostal;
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

	public void setMainPicFile(String mainPicFile) {
		this.mainPicFile = mainPicFile;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setTopicInfo(TopicInfo topicInfo) {
		this.topicInfo = topicInfo;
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

	/**
	 * Stores the given reference as is. Null is accepted, and then getWareSupportBrand returns
	 * null.
	 */
	public void setWareSupportBrand(String[] wareSupportBrand) {
		this.wareSupportBrand = wareSupportBrand;
	}

	public void seteCurValue(String eCurValue) {
		this.eCurValue = eCurValue;
	}

	public void setgCurValue(String gCurValue) {
		this.gCurValue = gCurValue;
	}

	public void setiSpackagePostal(String iSpackagePostal) {
		this.iSpackagePostal = iSpackagePostal;
	}

	public void setmCurValue(String mCurValue) {
		this.mCurValue = mCurValue;
	}
	
	
}
