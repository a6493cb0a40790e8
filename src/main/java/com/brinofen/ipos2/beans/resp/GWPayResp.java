package com.brinofen.ipos2.beans.resp;

/**
 * 网关快捷支付应答：与下单支付应答同为商户回调地址、金额与支付日期时间
 */
public class GWPayResp extends PayOrderRespbean {

	private static final long serialVersionUID = 1L;
}
