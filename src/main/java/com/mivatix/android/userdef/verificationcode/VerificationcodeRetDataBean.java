/*
 * Result of the verification code request. It declares no fields of its own.
 */
package com.mivatix.android.userdef.verificationcode;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 获取验证码返回结果
 */
public class VerificationcodeRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 1L;
	
}
