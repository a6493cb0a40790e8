package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.GWPayResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 网关快捷支付（801226）
 */
public class GWKJPayReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public GWKJPayReq() {
		super("801226");
	}

	public void setMorder(String morder) {
		put("MORDER", morder);
	}

	public void setBankNo(String bankNo) {
		put("BANKNO", bankNo);
	}

	public void setBnkAgrcd(String bnkAgrcd) {
		put("BNKAGRCD", bnkAgrcd);
	}

	public void setBnkCrdNo(String bnkCrdNo) {
		put("BNKCRDNO", bnkCrdNo);
	}

	public void setCrdExpdt(String crdExpdt) {
		put("CRDEXPDT", crdExpdt);
	}

	public void setCrdType(String crdType) {
		put("CRDTYPE", crdType);
	}

	public void setCvv2(String cvv2) {
		put("CVV2", cvv2);
	}

	public void setDynSms(String dynSms) {
		put("DYNSMS", dynSms);
	}

	public void setIdNo(String idNo) {
		put("IDNO", idNo);
	}

	public void setMblno(String mblno) {
		put("MBLNO", mblno);
	}

	public void setSignFlag(String signFlag) {
		put("SIGNFLAG", signFlag);
	}

	public void setSmsJrnno(String smsJrnno) {
		put("SMSJRNNO", smsJrnno);
	}

	public void setSmsType(String smsType) {
		put("SMSTYPE", smsType);
	}

	public void setUsrCnm(String usrCnm) {
		put("USRCNM", usrCnm);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(GWPayResp.class);
	}


}
