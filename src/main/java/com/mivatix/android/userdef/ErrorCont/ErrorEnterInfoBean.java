/*
 * Adds no fields of its own and carries the base request fields under its own serial identifier.
 */
package com.mivatix.android.userdef.ErrorCont;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class ErrorEnterInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = 1L;
	
}
