package com.lanviza.cmcc.beans.home.province;

import java.util.List;
import java.io.Serializable;

public class ProvinceDataRes implements Serializable {

	private List<ProvinceRes> divList;

	public List<ProvinceRes> getDivList() {
		return divList;
	}

	public void setDivList(List<ProvinceRes> divList) {
		this.divList = divList;
	}
}
