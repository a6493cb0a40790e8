/*
 * Records one client login for statistics: device data (IMEI, OS type and version, model, screen
 * resolution), client data (version, channel, client ID, network type), customer data (phone
 * number, name, brand, province and city codes) and the login date and time. Every field is a
 * string that starts as null, and each one has a plain getter and setter.
 */
package com.lanviza.cmcc.beans.statistical;

import com.lanviza.cmcc.beans.BaseBean;

@SuppressWarnings("serial")
public class LoginStat extends BaseBean {

	/**
	 * 手机串号
	 */
	private String imei = null;

	/**
	 * 操作系统类型
	 */
	private String sysType = null;

	/**
	 * 客户端版本号
	 */
	private String clientVer = null;

	/**
	 * 通道类型
	 */
	private String channelCode = null;

	/**
	 * 屏幕分辨率
	 */
	private String scrPix = null;

	/**
	 * 客户端机型号
	 */
	private String mbTypeInfo = null;

	/**
	 * 客户端系统版本号
	 */
	private String mbosvesrion = null;

	/**
	 * 手机号码
	 */
	private String cellNum = null;

	/**
	 * 客户姓名
	 */
	private String custName = null;

	/**
	 * 地市行政代码
	 */
	private String cityCode = null;

	/**
	 * 客户品牌
	 */
	private String brandNo = null;

	/**
	 * 省级行政代码
	 */
	private String provinceCode = null;

	/**
	 * 登录日期
	 */
	private String createDate = null;

	/**
	 * 登录时间
	 */
	private String createTime = null;

	/**
	 * 网络类型
	 */
	private String netType = null;
	
	private String clientId = null;

	public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getSysType() {
		return sysType;
	}

	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

	public String getClientVer() {
		return clientVer;
	}

	public void setClientVer(String clientVer) {
		this.clientVer = clientVer;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getScrPix() {
		return scrPix;
	}

	public void setScrPix(String scrPix) {
		this.scrPix = scrPix;
	}

	public String getMbTypeInfo() {
		return mbTypeInfo;
	}

	public void setMbTypeInfo(String mbTypeInfo) {
		this.mbTypeInfo = mbTypeInfo;
	}

	/**
	 * Property names come from these accessor names, so renaming them to fix the spelling changes
	 * the property name seen by anything that reads the bean through its getters.
	 */
	public String getMbosvesrion() {
		return mbosvesrion;
	}

	public void setMbosvesrion(String mbosvesrion) {
		this.mbosvesrion = mbosvesrion;
	}

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getBrandNo() {
		return brandNo;
	}

	public void setBrandNo(String brandNo) {
		this.brandNo = brandNo;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/**
	 * Login date and time are kept in two separate strings, so a caller that needs one moment must
	 * combine createDate and createTime itself.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * netType is free text; no set of allowed values is enforced here.
	 */
	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

}
