package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.QuicklyOneCardRespBean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 按卡号查询卡信息（801212）
 */
public class QuicklyOneCardReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public QuicklyOneCardReqBean() {
		super("801212");
	}

	public void setBankCardNo(String bankCardNo) {
		put("BANKCARDNO", bankCardNo);
	}

	public void setQuickCheckWg(String quickCheckWg) {
		put("QUICKCHECKWG", quickCheckWg);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(QuicklyOneCardRespBean.class);
	}


}
