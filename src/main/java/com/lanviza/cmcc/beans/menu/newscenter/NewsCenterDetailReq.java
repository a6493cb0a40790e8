package com.lanviza.cmcc.beans.menu.newscenter;

import java.io.Serializable;

public class NewsCenterDetailReq implements Serializable {

	private String infoId;

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
}
