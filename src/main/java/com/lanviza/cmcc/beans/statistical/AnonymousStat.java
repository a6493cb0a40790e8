package com.lanviza.cmcc.beans.statistical;

import com.lanviza.cmcc.beans.BaseBean;

/**
 * 匿名用户统计(40002)
 */
@SuppressWarnings("serial")
public class AnonymousStat extends BaseBean {

	private String imei;
	private String sysType;
	private String clientVer;
	private String channelCode;
	private String scrPix;
	private String mbTypeInfo;
	private String mbosvesrion;
	private String clientId;
	private String netType;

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

	public String getMbosvesrion() {
		return mbosvesrion;
	}

	public void setMbosvesrion(String mbosvesrion) {
		this.mbosvesrion = mbosvesrion;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

}
