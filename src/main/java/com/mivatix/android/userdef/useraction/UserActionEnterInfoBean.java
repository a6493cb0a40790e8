/*
 * Top level of the user action report request. It holds a list of UserActionInfoBean users, and
 * each user carries its own list of ActionInfoBean actions.
 */
package com.mivatix.android.userdef.useraction;

import com.mivatix.android.userdef.NormalEnterInfoBean;

import java.util.List;

/**
 * 上报用户动作
 */
public class UserActionEnterInfoBean extends NormalEnterInfoBean
{
	private static final long serialVersionUID = 1L;

	/**
	 * The setter stores the caller's list itself and the getter hands it back, so later changes to
	 * that list show through.
	 */
	private List<UserActionInfoBean> userActionList = null;

	public List<UserActionInfoBean> getUserActionList() {
		return userActionList;
	}

	public void setUserActionList(List<UserActionInfoBean> userActionList) {
		this.userActionList = userActionList;
	}
	
}
