package com.lanviza.cmcc.beans.push;

import java.io.Serializable;

public class PushMessageReq implements Serializable {

	private String cid;
	private String timeLimit;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}
}
