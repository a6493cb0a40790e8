package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.sys.RequestBean;

/**
 * 开通免密支付（801240）
 */
public class StartNoPasswordsPayReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public StartNoPasswordsPayReq() {
		super("801240");
	}
}
