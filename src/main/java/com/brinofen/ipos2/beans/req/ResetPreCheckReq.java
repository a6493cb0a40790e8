package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 重置支付密码预检查（801204）
 */
public class ResetPreCheckReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public ResetPreCheckReq() {
		super("801204");
	}

	public void setMobileNo(String mobileNo) {
		put("MOBILENO", mobileNo);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(ResetPreCheckResp.class);
	}


}
