package com.lanviza.cmcc.beans.menu.newscenter;

import java.util.List;
import java.io.Serializable;

public class NewsCenterRes implements Serializable {

	private int totalCount;
	private List<NewsCenterInfo> infoList;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<NewsCenterInfo> getInfoList() {
		return infoList;
	}

	public void setInfoList(List<NewsCenterInfo> infoList) {
		this.infoList = infoList;
	}
}
