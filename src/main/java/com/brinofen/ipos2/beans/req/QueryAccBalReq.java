package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.QueryAccBalResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 查询账户余额（801230）
 */
public class QueryAccBalReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public QueryAccBalReq() {
		super("801230");
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(QueryAccBalResp.class);
	}


}
