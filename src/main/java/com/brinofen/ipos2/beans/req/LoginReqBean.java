package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.LoginRespBean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 按订单会话静默登录（820000）
 */
public class LoginReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public LoginReqBean() {
		super("820000");
	}

	public void setOrderSession(String orderSession) {
		put("ORDERSESSION", orderSession);
	}

	public void setOrdNo(String ordNo) {
		put("ORDNO", ordNo);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(LoginRespBean.class);
	}


}
