package com.lanviza.cmcc.beans.server.applications;

import java.util.List;
import java.io.Serializable;

public class ApplicationsDataRes implements Serializable {

	private int totalCount;
	private List<ApplicationsRes> app;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<ApplicationsRes> getApp() {
		return app;
	}

	public void setApp(List<ApplicationsRes> app) {
		this.app = app;
	}
}
