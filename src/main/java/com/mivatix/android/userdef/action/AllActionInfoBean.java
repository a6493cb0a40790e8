/*
 * Request that carries a list of UserActionBean entries on top of the base request fields. The
 * list is null until set, and the setter keeps the caller's list itself rather than a copy.
 */
package com.mivatix.android.userdef.action;

import com.mivatix.android.userdef.NormalEnterInfoBean;

import java.util.List;

public class AllActionInfoBean extends NormalEnterInfoBean {
		
	
	private static final long serialVersionUID = 8869564172085744555L;
	
	List<UserActionBean> AllActionlist;

	public List<UserActionBean> getAllActionlist() {
		return AllActionlist;
	}

	public void setAllActionlist(List<UserActionBean> allActionlist) {
		AllActionlist = allActionlist;
	}	

}
