/*
 * Serializable holder for one list of LogonPushInfoBean entries, nested inside LogOnRetDataBean.
 */
package com.mivatix.android.userdef.logon;

import java.io.Serializable;
import java.util.List;

public class LogonPushBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set. Serializing this bean succeeds only if the list object placed here is itself
	 * serializable.
	 */
	List<LogonPushInfoBean> arrpush=null;

	public List<LogonPushInfoBean> getArrpush() {
		return arrpush;
	}

	public void setArrpush(List<LogonPushInfoBean> arrpush) {
		this.arrpush = arrpush;
	}
	
	
	
}
