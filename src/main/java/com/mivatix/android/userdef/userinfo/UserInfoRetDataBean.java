/*
 * Result of the user information request. It adds nothing to NormalRetDataBean.
 */
package com.mivatix.android.userdef.userinfo;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 用户信息返回结果
 */
public class UserInfoRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 1L;
	
}
