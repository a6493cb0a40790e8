package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.QueryKJBankListResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 查询快捷支付银行列表（801211）
 */
public class QueryKJBankListReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public QueryKJBankListReq() {
		super("801211");
	}

	public void setQueryType(String queryType) {
		put("QUERYTYPE", queryType);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(QueryKJBankListResp.class);
	}


}
