/*
 * Serializable record for a single push entry held in PushRetDataBean's list. It has a numeric id
 * plus string fields for the push id, info, type, flag, phone number and read state, each exposed
 * through a getter and a setter that do no checks.
 */
package com.mivatix.android.userdef.push;

import java.io.Serializable;

public class PushRetItemBean  implements Serializable {
	
	/**
	 * Primitive int, so an id that was never set reads as 0 rather than null, unlike every other
	 * field in this class.
	 */
	private int id;
	private String push_id = null;
	private String push_info = null;
	private String push_type = null;
	private String push_flag = null;
	private String telNo;
	private String readState;

	public int getId() {
		return id;
	}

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

	public String getReadState() {
		return readState;
	}

	public String getTelNo() {
		return telNo;
	}

	public void setId(int id) {
		this.id = id;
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

	public void setReadState(String readState) {
		this.readState = readState;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}
	

}
