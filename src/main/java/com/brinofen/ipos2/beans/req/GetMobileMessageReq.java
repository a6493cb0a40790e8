package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.GetMobileMessageResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 查询银行预留手机号说明（801215）
 */
public class GetMobileMessageReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public GetMobileMessageReq() {
		super("801215");
	}

	public void setCapcOrg(String capcOrg) {
		put("CAPCORG", capcOrg);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(GetMobileMessageResp.class);
	}


}
