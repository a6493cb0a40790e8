package com.brinofen.ipos2.adapter.vo;

import java.io.Serializable;

/**
 * 可添加的快捷银行列表项
 */
public class AddShowBankListItemVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String payBankName;
	private String payBankNo;
	private String payCardType;

	public String getPayBankName() {
		return payBankName;
	}

	public void setPayBankName(String payBankName) {
		this.payBankName = payBankName;
	}

	public String getPayBankNo() {
		return payBankNo;
	}

	public void setPayBankNo(String payBankNo) {
		this.payBankNo = payBankNo;
	}

	public String getPayCardType() {
		return payCardType;
	}

	public void setPayCardType(String payCardType) {
		this.payCardType = payCardType;
	}


}
