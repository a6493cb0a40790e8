/*
 * Adds nothing to the base reply fields except its own serial identifier.
 */
package com.mivatix.android.userdef.action_target;

import com.mivatix.android.userdef.NormalRetDataBean;

public class ActionTargetRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 1L;
}
