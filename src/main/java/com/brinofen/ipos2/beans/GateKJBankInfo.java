package com.brinofen.ipos2.beans;

import java.io.Serializable;

/**
 * 网关快捷支持的银行
 */
public class GateKJBankInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bankName;
	private String bankNo;
	private String cardType;
	private String signCVV;
	private String signExpdt;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getSignCVV() {
		return signCVV;
	}

	public void setSignCVV(String signCVV) {
		this.signCVV = signCVV;
	}

	public String getSignExpdt() {
		return signExpdt;
	}

	public void setSignExpdt(String signExpdt) {
		this.signExpdt = signExpdt;
	}


}
