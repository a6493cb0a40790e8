/*
 * Adds no fields, so its requests carry only what NormalEnterInfoBean holds. It does keep its own
 * serial version.
 */
package com.mivatix.android.userdef.balance;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BalanceInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = -6762460795308990786L;
}
