package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 网关快捷下发短信验证码（801224）
 */
public class GetMsgCodeForGWKJReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public GetMsgCodeForGWKJReq() {
		super("801224");
	}

	public void setSupAmt(String supAmt) {
		put("SUPAMT", supAmt);
	}

	public void setOrderNo(String orderNo) {
		put("ORDERNO", orderNo);
	}

	public void setBankNo(String bankNo) {
		put("BANKNO", bankNo);
	}

	public void setBankAgrcd(String bankAgrcd) {
		put("BANKAGRCD", bankAgrcd);
	}

	public void setBankCardNo(String bankCardNo) {
		put("BANKCARDNO", bankCardNo);
	}

	public void setCardType(String cardType) {
		put("CARDTYPE", cardType);
	}

	public void setCardExpDate(String cardExpDate) {
		put("CARDEXPDATE", cardExpDate);
	}

	public void setCvv2(String cvv2) {
		put("CVV2", cvv2);
	}

	public void setIdNo(String idNo) {
		put("IDNO", idNo);
	}

	public void setUserRealName(String userRealName) {
		put("USERREALNAME", userRealName);
	}

	public void setSmsFlag(String smsFlag) {
		put("SMSFLAG", smsFlag);
	}

	public void setSmsType(String smsType) {
		put("SMSTYPE", smsType);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(GetMsgCodeForKJResp.class);
	}


}
