package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 网关快捷支付应答
 */
public class GWPayResp extends ResponseBean {

	private static final long serialVersionUID = 1L;



}
