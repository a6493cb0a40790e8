package com.lanviza.cmcc.beans.server.wlan.sHistory;

import java.io.Serializable;

public class WlanSearchHistoryInfo implements Serializable {

	private int id;
	private String keyword;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
