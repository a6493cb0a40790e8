package com.mivatix.android.userdef.terminalsaleDetaile;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class TerminalsaleDetaileEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
