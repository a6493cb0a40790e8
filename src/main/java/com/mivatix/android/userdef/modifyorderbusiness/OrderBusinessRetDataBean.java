/*
 * Extends the shared return bean with a message code, message text, business code and transaction
 * time, each held as a String with a plain getter and setter.
 */
package com.mivatix.android.userdef.modifyorderbusiness;

import com.mivatix.android.userdef.NormalRetDataBean;

public class OrderBusinessRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 4355894624983118273L;
	private String messagecode;
	private String messageinfo;
	private String busCode;
	/**
	 * The time is stored as text, so no date parsing or format check happens here; all four fields
	 * stay null until set.
	 */
	private String transTime;

	public String getBusCode() {
		return busCode;
	}

	public String getMessagecode() {
		return messagecode;
	}

	public String getMessageinfo() {
		return messageinfo;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}

	public void setMessagecode(String messagecode) {
		this.messagecode = messagecode;
	}

	public void setMessageinfo(String messageinfo) {
		this.messageinfo = messageinfo;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}
}
