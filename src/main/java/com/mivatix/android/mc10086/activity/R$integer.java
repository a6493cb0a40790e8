/*
 * Holds int identifiers for integer resources, all under the 0x7f0a prefix.
 */
package com.mivatix.android.mc10086.activity;

/**
 * 整数
 */
public final class R$integer {
	/**
	 * 密码控件长度
	 */
	public static final int default_ev_password_length = 0x7f0a0000;
	
	public static final int num_cols = 0x7f0a0001;
}
