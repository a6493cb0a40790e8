/*
 * Carries a list of HallOnMapInfo entries as a serializable holder. The setter stores the caller's
 * list reference, and the getter hands back that same reference.
 */
package com.lanviza.cmcc.beans.server.hall.map;

import java.io.Serializable;
import java.util.List;

public class HallOnMapRetBean implements Serializable {

	private static final long serialVersionUID = 7666172640911797148L;
	// 服务营业厅列表
	private List<HallOnMapInfo> hallList;

	public List<HallOnMapInfo> getHallList() {
		return hallList;
	}

	public void setHallList(List<HallOnMapInfo> hallList) {
		this.hallList = hallList;
	}

}
