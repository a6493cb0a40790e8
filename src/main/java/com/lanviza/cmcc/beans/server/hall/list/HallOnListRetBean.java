package com.lanviza.cmcc.beans.server.hall.list;

import java.util.List;
import java.io.Serializable;

public class HallOnListRetBean implements Serializable {

	private int totalCount;
	private List<HallOnListInfo> hall;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<HallOnListInfo> getHall() {
		return hall;
	}

	public void setHall(List<HallOnListInfo> hall) {
		this.hall = hall;
	}
}
