package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.GetAuthenticaTelResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 查询设备认证短信号码（701001）
 */
public class GetAuthenticaTelReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public GetAuthenticaTelReq() {
		super("701001");
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(GetAuthenticaTelResp.class);
	}


}
