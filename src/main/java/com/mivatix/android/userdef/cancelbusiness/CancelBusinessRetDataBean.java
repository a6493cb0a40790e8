/*
 * Reply to a business cancellation: a bus code and a message code and text, added to
 * NormalRetDataBean with plain accessors.
 */
package com.mivatix.android.userdef.cancelbusiness;

import com.mivatix.android.userdef.NormalRetDataBean;

public class CancelBusinessRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 7068333908184697791L;
	
	private String buscode; 
	private String messagecode; 
	private String messageinfo; 
	/**
	 * As in CancelBusinessInfoBean, the accessors use BusCode while the field is buscode.
	 */
	public String getBusCode() {
		return buscode;
	}
	
	public String getMessagecode() {
		return messagecode;
	}
	public String getMessageinfo() {
		return messageinfo;
	}
	public void setBusCode(String busCode) {
		this.buscode = busCode;
	}
	
	public void setMessagecode(String messagecode) {
		this.messagecode = messagecode;
	}
	public void setMessageinfo(String messageinfo) {
		this.messageinfo = messageinfo;
	}

}
