package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.resp.CreateOrderRespbean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 商户下单（801400）
 */
public class CreateOrderReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	public CreateOrderReqBean(OrderBean order) {
		super("801400");
		put("PARTNER", order.getPartner());
		put("REQUESTID", order.getRequestId());
		put("MERCORDERNO", order.getMercOrderNo());
		put("TXNAMT", order.getTxnAmt());
		put("PRONAME", order.getProName());
		put("NOTIFYURL", order.getNotifyUrl());
		put("USERTOKEN", order.getUserToken());
		put("SIGN", order.getSign());
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(CreateOrderRespbean.class);
	}
}
