/*
 * One push entry of four strings, id, info, type and flag, all null until set, with no checks or
 * parsing.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;

public class CheckVersionPushInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String push_id = null;
	private String push_info = null;
	private String push_type = null;
	/**
	 * The flag is text, not a boolean, so callers decide what its values mean; push_info here is
	 * separate from AppVersionDataBean's field.
	 */
	private String push_flag = null;
	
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
	public void setPush_flag(String push_flag) {
		this.push_flag = push_flag;
	}
	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}
	public void setPush_info(String push_info) {
		this.push_info = push_info;
	}
	public void setPush_type(String push_type) {
		this.push_type = push_type;
	}
	
}
