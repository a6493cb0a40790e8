/*
 * Response bean for the real-name activation check, extending NormalRetDataBean with the status,
 * its cause as text and as a code, and a push flag.
 */
package com.mivatix.android.userdef.realname;

import com.mivatix.android.userdef.NormalRetDataBean;

public class RealNameRetDataBean  extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;
	private String status = null;//激活的状态[Y/N]
	private String cause = null;//激活的原因
	/**
	 * Declared without private, so classes in this package can read or write it directly as well
	 * as through its accessors.
	 */
	String cause_code = null;
	private String push_flag  = null;
	
	public String getCause() {
		return cause;
	}
	public String getCause_code() {
		return cause_code;
	}
	public String getPush_flag() {
		return push_flag;
	}
	public String getStatus() {
		return status;
	}
	public void setCause(String cause) {
		this.cause = cause;
	}
	public void setCause_code(String cause_code) {
		this.cause_code = cause_code;
	}
	public void setPush_flag(String push_flag) {
		this.push_flag = push_flag;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
