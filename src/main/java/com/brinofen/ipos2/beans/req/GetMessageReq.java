package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetMessageRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 下发短信验证码（801300）
 */
public class GetMessageReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public GetMessageReq() {
		super("801300");
	}

	public void setMobile(String mobile) {
		put("MOBILE", mobile);
	}

	public void setPayPSW(String payPSW) {
		put("PAYPSW", payPSW);
	}

	public void setUseType(String useType) {
		put("USETYPE", useType);
	}

	@Override
	public TextMessageParser getParser() {
		return new GetMessageRespParser();
	}


}
