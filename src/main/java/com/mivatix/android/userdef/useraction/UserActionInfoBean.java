/*
 * Adds a list of ActionInfoBean actions to the phone number, IMEI and action count inherited from
 * UserInfoBean. The list is stored and returned as is.
 */
package com.mivatix.android.userdef.useraction;

import java.util.List;

/**
 * 上报用户动作
 */
public class UserActionInfoBean extends UserInfoBean
{
	private static final long serialVersionUID = 1L;

    private List<ActionInfoBean> actionList = null;

	public List<ActionInfoBean> getActionList() {
		return actionList;
	}

	public void setActionList(List<ActionInfoBean> actionList) {
		this.actionList = actionList;
	}
	
}
