/*
 * Result bean with no fields of its own, so it exposes only what NormalRetDataBean defines.
 */
package com.mivatix.android.userdef.loginverificationcode;

import com.mivatix.android.userdef.NormalRetDataBean;

public class LoginVerificationcodeRetDataBean extends NormalRetDataBean {

	/**
	 * 对应的值：1;
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 1L;

}
