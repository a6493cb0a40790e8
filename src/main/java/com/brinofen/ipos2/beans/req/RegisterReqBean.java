package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.RegisterRespBean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 注册（801100）
 */
public class RegisterReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public RegisterReqBean(String mobile, String code, String loginPwd, String payPwd) {
		super("801100");
		put("MOBILE", mobile);
		put("CODE", code);
		put("LOGINPWD", loginPwd);
		put("PAYPWD", payPwd);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(RegisterRespBean.class);
	}


}
