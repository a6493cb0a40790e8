/*
 * Request for a verification code. It adds one biz_code string to NormalEnterInfoBean, which stays
 * null until setBiz_code is called.
 */
package com.mivatix.android.userdef.verificationcode;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 获取验证码入参
 */
public class VerificationcodeEnterInfoBean extends NormalEnterInfoBean
{
	private static final long serialVersionUID = 1L;
	private String biz_code = null;// 业务代码 


	public String getBiz_code() {
		return biz_code;
	}

	public void setBiz_code(String biz_code) {
		this.biz_code = biz_code;
	}
	
}
