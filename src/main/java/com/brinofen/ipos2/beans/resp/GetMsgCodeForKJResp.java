package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 快捷支付短信验证码应答：短信流水号与签约协议号
 */
public class GetMsgCodeForKJResp extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String smsJrnNo;
	private String bankAgrCd;

	public String getSmsJrnNo() {
		return smsJrnNo;
	}

	public void setSmsJrnNo(String smsJrnNo) {
		this.smsJrnNo = smsJrnNo;
	}

	public String getBankAgrCd() {
		return bankAgrCd;
	}

	public void setBankAgrCd(String bankAgrCd) {
		this.bankAgrCd = bankAgrCd;
	}


}
