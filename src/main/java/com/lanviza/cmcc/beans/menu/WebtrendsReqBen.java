package com.lanviza.cmcc.beans.menu;

import java.io.Serializable;

public class WebtrendsReqBen implements Serializable {

	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
