package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.QueryGWKJBankRespbean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 查询网关快捷支持的银行（801220）
 */
public class QueryGWKJBankReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public QueryGWKJBankReqBean() {
		super("801220");
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(QueryGWKJBankRespbean.class);
	}


}
