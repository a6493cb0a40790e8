/*
 * Pairs one set of client fields inherited from ClientInfoBean with a list of ActionInfoNodeBean
 * records. The list is null until set and is stored by reference.
 */
package com.mivatix.android.userdef.action;

import java.util.List;

public class UserActionBean extends ClientInfoBean {
	private static final long serialVersionUID = 3517576855659223640L;
	
	List<ActionInfoNodeBean> Actionlist;

	public List<ActionInfoNodeBean> getActionlist() {
		return Actionlist;
	}

	public void setActionlist(List<ActionInfoNodeBean> actionlist) {
		Actionlist = actionlist;
	}	
	

}
