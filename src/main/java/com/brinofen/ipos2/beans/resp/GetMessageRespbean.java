package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 下发短信验证码应答
 */
public class GetMessageRespbean extends ResponseBean {

	private static final long serialVersionUID = 1L;



}
