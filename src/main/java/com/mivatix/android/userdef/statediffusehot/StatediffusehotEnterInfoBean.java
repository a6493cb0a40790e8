package com.mivatix.android.userdef.statediffusehot;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class StatediffusehotEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String page;
	private String unit;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
