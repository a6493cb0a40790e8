package com.lanviza.cmcc.beans.home;

import java.io.Serializable;

public class CheckUpdateRes implements Serializable {

	private String downType;
	private String downUrl;
	private String updateMsg;

	public String getDownType() {
		return downType;
	}

	public void setDownType(String downType) {
		this.downType = downType;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getUpdateMsg() {
		return updateMsg;
	}

	public void setUpdateMsg(String updateMsg) {
		this.updateMsg = updateMsg;
	}
}
