package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.InitRespbean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 初始化（700000）
 */
public class InitReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public InitReqBean() {
		super("700000");
	}

	public void setOrderType(String orderType) {
		put("ORDERTYPE", orderType);
	}

	public void setOrdNo(String ordNo) {
		put("ORDNO", ordNo);
	}

	public void setOrderSession(String orderSession) {
		put("ORDERSESSION", orderSession);
	}

	public void setMobileNo(String mobileNo) {
		put("MOBILENO", mobileNo);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(InitRespbean.class);
	}


}
