package com.lanviza.cmcc.beans.server.userfulsms;

import java.util.List;
import java.io.Serializable;

public class UserfulSMSDataRes implements Serializable {

	private int totalCount;
	private List<UserfulSMSRes> sms;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<UserfulSMSRes> getSms() {
		return sms;
	}

	public void setSms(List<UserfulSMSRes> sms) {
		this.sms = sms;
	}
}
