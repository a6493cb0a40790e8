package com.lanviza.cmcc.beans.push;

import java.io.Serializable;

public class PushCidRes implements Serializable {

	private String cid;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
}
