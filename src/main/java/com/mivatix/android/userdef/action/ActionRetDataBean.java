/*
 * Adds no fields of its own and reuses the base reply fields under its own serial identifier.
 */
package com.mivatix.android.userdef.action;

import com.mivatix.android.userdef.NormalRetDataBean;

public class ActionRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 8371982950499663510L;

}
