package com.lanviza.cmcc.beans.server.wlan.servic;

import java.util.List;
import java.io.Serializable;

public class WlanServicRetBean implements Serializable {

	private int totalCount;
	private List<WlanServicInfo> wlan;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<WlanServicInfo> getWlan() {
		return wlan;
	}

	public void setWlan(List<WlanServicInfo> wlan) {
		this.wlan = wlan;
	}
}
