/*
 * Result of a user action report. It declares nothing beyond NormalRetDataBean.
 */
package com.mivatix.android.userdef.useraction;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 上报用户动作
 */
public class UserActionRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 1L;
	
}
