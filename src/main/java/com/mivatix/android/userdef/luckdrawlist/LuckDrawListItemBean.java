package com.mivatix.android.userdef.luckdrawlist;

import java.io.Serializable;

public class LuckDrawListItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String activeId;
	private String proId;

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}
}
