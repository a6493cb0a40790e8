/*
 * Adds one free-form actionContent string to the base request fields. It is null until set and is
 * stored exactly as given.
 */
package com.mivatix.android.userdef.action_target;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class ActionTargetEnterInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = 1L;
	
	private String actionContent=null;

	public String getActionContent() {
		return actionContent;
	}

	public void setActionContent(String actionContent) {
		this.actionContent = actionContent;
	}
}
