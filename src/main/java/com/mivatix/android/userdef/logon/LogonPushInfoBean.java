/*
 * Serializable value with four strings, push_id, push_info, push_type and push_flag, that
 * describes one entry of the list in LogonPushBean. Each field starts as null, and its setter
 * stores any value unchecked.
 */
package com.mivatix.android.userdef.logon;

import java.io.Serializable;

public class LogonPushInfoBean implements Serializable{

	/**
	 * Changing this number makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String push_id=null;
	private String push_info=null;
	private String push_type=null;
	private String push_flag=null;
	public String getPush_flag() {
		return push_flag;
	}
	public String getPush_id() {
		return push_id;
	}
	public String getPush_info() {
		return push_info;
	}
	public String getPush_type() {
		return push_type;
	}
	public void setPush_flag(String pushFlag) {
		push_flag = pushFlag;
	}
	public void setPush_id(String pushId) {
		push_id = pushId;
	}
	public void setPush_info(String pushInfo) {
		push_info = pushInfo;
	}
	public void setPush_type(String pushType) {
		push_type = pushType;
	}
	
}
