package com.mivatix.android.userdef.luckdraw;

import com.mivatix.android.userdef.NormalRetDataBean;

public class LuckDrawRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private String activeId;
	private String prizeId;

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
}
