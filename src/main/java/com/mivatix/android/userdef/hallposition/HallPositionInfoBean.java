package com.mivatix.android.userdef.hallposition;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class HallPositionInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
