/*
 * Result bean for the UID request with one field, userUID. It stays null until setUserUID stores a
 * value.
 */
package com.mivatix.android.userdef.uniqueid;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 获取UID
 */
public class UniqueIdRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 1L;
	private String userUID = null; 
	
	public String getUserUID() {
		return userUID;
	}

	public void setUserUID(String userUID) {
		this.userUID = userUID;
	}
	
}
