package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 银行预留手机号说明应答
 */
public class GetMobileMessageResp extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String capcorgDetail;

	public String getCapcorgDetail() {
		return capcorgDetail;
	}

	public void setCapcorgDetail(String capcorgDetail) {
		this.capcorgDetail = capcorgDetail;
	}


}
