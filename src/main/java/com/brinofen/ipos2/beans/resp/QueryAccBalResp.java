package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 账户余额查询应答
 */
public class QueryAccBalResp extends ResponseBean {

	private static final long serialVersionUID = 1L;



}
