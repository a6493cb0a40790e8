/*
 * Adds a return code and its detail text to the shared return bean, both as plain strings that
 * stay null until set, with no check on their content.
 */
package com.mivatix.android.userdef.modifyserverpwd;

import com.mivatix.android.userdef.NormalRetDataBean;

public class ServerPwdRetDataBean extends NormalRetDataBean 
{
	private static final long serialVersionUID = 5851414867424039172L;
	
	private String messagecode;//返回码
	private String messageinfo;//返回码详细信息
	
	public String getMessagecode() {
		return messagecode;
	}
	public String getMessageinfo() {
		return messageinfo;
	}
	public void setMessagecode(String messagecode) {
		this.messagecode = messagecode;
	}
	public void setMessageinfo(String messageinfo) {
		this.messageinfo = messageinfo;
	}
}
