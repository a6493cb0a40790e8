package com.lanviza.cmcc.beans.server.userfulsms;

import java.io.Serializable;

public class UserfulSMSRes implements Serializable {

	private String msgName;
	private String msgCode;

	public String getMsgName() {
		return msgName;
	}

	public void setMsgName(String msgName) {
		this.msgName = msgName;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

}
