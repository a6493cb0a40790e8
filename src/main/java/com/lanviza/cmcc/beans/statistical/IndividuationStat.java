/*
 * Records one click on a board for statistics: phone number, client version, OS type, province
 * code, the board's ID and name, and the click time as a string. It has no city code, unlike
 * AdclickStat.
 */
package com.lanviza.cmcc.beans.statistical;

import com.lanviza.cmcc.beans.BaseBean;

@SuppressWarnings("serial")
public class IndividuationStat extends BaseBean {

	/**
	 *手机号码
	 */
	private String cellNum = null;

	/**
	 * 客户端版本号
	 */
	private String clientVer = null;

	/**
	 *操作系统类型
	 */
	private String sysType = null;

	/**
	 * 省级行政代码
	 */
	private String provinceCode = null;

	/**
	 *板块ID
	 */
	private String bsCode = null;

	/**
	 * 板块名称
	 */
	private String bsName = null;

	/**
	 * 点击记录日期时间
	 */
	private String sysTime = null;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getClientVer() {
		return clientVer;
	}

	public void setClientVer(String clientVer) {
		this.clientVer = clientVer;
	}

	public String getSysType() {
		return sysType;
	}

	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

	/**
	 * bsCode and bsName are set separately; nothing here keeps the name matching the ID.
	 */
	public String getBsCode() {
		return bsCode;
	}

	public void setBsCode(String bsCode) {
		this.bsCode = bsCode;
	}

	public String getBsName() {
		return bsName;
	}

	public void setBsName(String bsName) {
		this.bsName = bsName;
	}

	/**
	 * sysTime is free text, with no parsing or format check here.
	 */
	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

}
