package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 初始化应答
 */
public class InitRespbean extends ResponseBean {

	private static final long serialVersionUID = 1L;



}
