package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.sys.RequestBean;

/**
 * 查询订单（703010）
 */
public class QueryOrderReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public QueryOrderReqBean(String orderSession) {
		super("703010");
		put("ORDERSESSION", orderSession);
	}


}
