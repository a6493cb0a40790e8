package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.QueryAgreementRespBean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 查询签约协议（801222）
 */
public class QueryAgreementReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public QueryAgreementReqBean() {
		super("801222");
	}

	public void setMobileNo(String mobileNo) {
		put("MOBILENO", mobileNo);
	}

	public void setBankCardNo(String bankCardNo) {
		put("BANKCARDNO", bankCardNo);
	}

	public void setBankNo(String bankNo) {
		put("BANKNO", bankNo);
	}

	public void setCardType(String cardType) {
		put("CARDTYPE", cardType);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(QueryAgreementRespBean.class);
	}


}
