package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.sys.RequestBean;

/**
 * 重置支付密码下发短信验证码（801206）
 */
public class ResetSmsCodeReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public ResetSmsCodeReq() {
		super("801206");
	}

	public void setMobile(String mobile) {
		put("MOBILE", mobile);
	}


}
