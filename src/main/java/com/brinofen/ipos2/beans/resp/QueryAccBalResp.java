package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 账户余额查询应答
 */
public class QueryAccBalResp extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String acAblAmt;// 账户可用余额

	public String getAcAblAmt() {
		return acAblAmt;
	}


}
