package com.mivatix.android.userdef.terminalsale;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class TerminalsaleListEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String page;
	private String unit;
	private String type;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
