package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.RequestBean;

/**
 * 校验支付密码（801202），密码以公钥加密发送
 */
public class CheckPayPasswordsReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public CheckPayPasswordsReq() {
		super("801202");
	}

	public void setPhoneNo(String phoneNo) {
		put("PHONENO", phoneNo);
	}

	public void setPayPsw(String payPsw) {
		put("PAYPSW", IPOSApplication.encryptPayPwd(payPsw)[0]);
	}
}
