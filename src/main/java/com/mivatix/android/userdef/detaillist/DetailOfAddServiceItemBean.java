/*
 * One value-added service row of the itemized bill: business name, time of use, fee, service code
 * and operation type. Each is a string that stays null until its setter runs.
 */
package com.mivatix.android.userdef.detaillist;

import java.io.Serializable;

public class DetailOfAddServiceItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 详单明细Item--增值业务详单
	private String businesssName = null; // 业务名称 
	private String startTime = null;	// 业务使用时间
	/**
	 * The fee is text, so no currency unit or number format is enforced here.
	 */
	private String fee = null; // 费用 
	private String servicePort = null; // 业务代码 
	private String useWay = null; // 操作类型 
	
	public String getBusinesssName() {
		return businesssName;
	}
	public String getFee() {
		return fee;
	}
	public String getServicePort() {
		return servicePort;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getUseWay() {
		return useWay;
	}
	public void setBusinesssName(String businesssName) {
		this.businesssName = businesssName;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setServicePort(String servicePort) {
		this.servicePort = servicePort;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setUseWay(String useWay) {
		this.useWay = useWay;
	}
	

	
}
