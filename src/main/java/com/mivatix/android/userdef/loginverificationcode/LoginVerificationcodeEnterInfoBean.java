/*
 * Request bean that adds no fields of its own, so it carries only what NormalEnterInfoBean
 * defines.
 */
package com.mivatix.android.userdef.loginverificationcode;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class LoginVerificationcodeEnterInfoBean extends NormalEnterInfoBean {
	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 1;

}
