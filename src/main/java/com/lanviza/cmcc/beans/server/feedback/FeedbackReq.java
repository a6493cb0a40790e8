/*
 * Serializable request that mixes strings and ints. Several fields have non-null defaults, so an
 * instance still carries values when only some setters have been called.
 */
package com.lanviza.cmcc.beans.server.feedback;

import java.io.Serializable;

/**
 * 问题反馈请求实体
 */
public class FeedbackReq implements Serializable {
	private String cellNum = null;
	/**
	 * febkType and degreeView are ints with no initialiser, so they default to 0, and their
	 * setters accept any value without a range check.
	 */
	private int febkType;
	private String febkOpinion = null;
	private int degreeView;
	/**
	 * loginStatus starts explicitly at 0, the same value the unset int fields above also hold.
	 */
	private int loginStatus = 0; // 是否登录
	/**
	 * brandNo defaults to the string "0" rather than null. mbosvesrion, pathUrl and mbTypeInfo
	 * also start non-null, so only cellNum and febkOpinion begin as null.
	 */
	private String brandNo = "0";
	private String mbosvesrion = "";
	/** 反馈图片 */
	private String pathUrl = "";
	/** 手机信息 */
	private String mbTypeInfo = "";

	/**
	 * Each setter stores its argument unchanged, so passing null replaces a non-null default with
	 * null.
	 */
	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public int getFebkType() {
		return febkType;
	}

	public void setFebkType(int febkType) {
		this.febkType = febkType;
	}

	public String getFebkOpinion() {
		return febkOpinion;
	}

	public void setFebkOpinion(String febkOpinion) {
		this.febkOpinion = febkOpinion;
	}

	public int getDegreeView() {
		return degreeView;
	}

	public void setDegreeView(int degreeView) {
		this.degreeView = degreeView;
	}

	public int getLoginStatus() {
		return loginStatus;
	}

	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}

	public String getBrandNo() {
		return brandNo;
	}

	public void setBrandNo(String brandNo) {
		this.brandNo = brandNo;
	}

	public String getMbosvesrion() {
		return mbosvesrion;
	}

	public void setMbosvesrion(String mbosvesrion) {
		this.mbosvesrion = mbosvesrion;
	}

	public String getPathUrl() {
		return pathUrl;
	}

	public void setPathUrl(String pathUrl) {
		this.pathUrl = pathUrl;
	}

	public String getMbTypeInfo() {
		return mbTypeInfo;
	}

	public void setMbTypeInfo(String mbTypeInfo) {
		this.mbTypeInfo = mbTypeInfo;
	}
}
