package com.mivatix.android.userdef.totalpoint;

import com.mivatix.android.userdef.NormalRetDataBean;

public class TotalPointRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private String available;

	public String getAvailable() {
		return available;
	}

	public void setAvailable(String available) {
		this.available = available;
	}
}
