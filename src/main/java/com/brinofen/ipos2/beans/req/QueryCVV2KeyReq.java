package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 查询银行卡 CVV2、有效期的加密公钥（801590）
 */
public class QueryCVV2KeyReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public QueryCVV2KeyReq(String bankNo, String cardType) {
		super("801590");
		put("BANKNO", bankNo);
		put("CARDTYPE", cardType);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(QueryCVV2KeyResp.class);
	}
}
