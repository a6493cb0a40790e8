/*
 * One collection-charge row of the itemized bill, made of eight strings: business name, provider,
 * enterprise code, fee, fee type, time of use, service code and operation type. Each stays null
 * until its setter runs.
 */
package com.mivatix.android.userdef.detaillist;

import java.io.Serializable;

public class DetailOfCollectionChargesItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 详单明细Item--代收费详单 
	private String businesssName = null; // 业务名称 
	private String serviceSupply = null; // 业务提供方（运营商名称） 
	private String enterpriseCode = null; // 企业代码 
	private String fee = null; // 费用 
	/**
	 * The fee type is free text kept beside the fee; the bean neither relates the two nor checks
	 * either value.
	 */
	private String feeType = null; // 费用类型 
	private String startTime = null;	// 业务使用时间
	/**
	 * These fields share their names with fields of DetailOfAddServiceItemBean, but the two
	 * classes have no common supertype here.
	 */
	private String servicePort = null; // 业务代码 
	private String useWay = null; // 操作类型 

	public String getBusinesssName() {
		return businesssName;
	}

	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	public String getFee() {
		return fee;
	}

	public String getFeeType() {
		return feeType;
	}

	public String getServicePort() {
		return servicePort;
	}

	public String getServiceSupply() {
		return serviceSupply;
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

	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public void setServicePort(String servicePort) {
		this.servicePort = servicePort;
	}

	public void setServiceSupply(String serviceSupply) {
		this.serviceSupply = serviceSupply;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public void setUseWay(String useWay) {
		this.useWay = useWay;
	}
	
	
}
