/*
 * One miscellaneous-fee row of the itemized bill: start time, business name, fee type and fee,
 * four strings that stay null until set.
 */
package com.mivatix.android.userdef.detaillist;

import java.io.Serializable;

public class DetailOfOtherItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 详单明细Item--其它费详单
	private String startTime = null;	// 开始时间
	private String businesssName = null; // 业务名称 
	/**
	 * The fee type and the fee are separate strings; nothing here checks that they agree or that
	 * the fee parses as a number.
	 */
	private String feeType = null; // 费用类型 
	private String fee = null; // 费用  
	public String getBusinesssName() {
		return businesssName;
	}
	public String getFee() {
		return fee;
	}
	public String getFeeType() {
		return feeType;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setBusinesssName(String businesssName) {
		this.businesssName = businesssName;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	

}
