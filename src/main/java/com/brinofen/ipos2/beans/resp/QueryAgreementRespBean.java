package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 签约协议查询应答
 */
public class QueryAgreementRespBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String bindFlag;
	private String cardType;
	private String bankNo;
	private String bankAgrCd;
	private String bankName;
	private String userName;
	private String idNo;

	public String getBindFlag() {
		return bindFlag;
	}

	public void setBindFlag(String bindFlag) {
		this.bindFlag = bindFlag;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBankAgrCd() {
		return bankAgrCd;
	}

	public void setBankAgrCd(String bankAgrCd) {
		this.bankAgrCd = bankAgrCd;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}


}
