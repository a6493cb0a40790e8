package com.mivatix.android.userdef.modifyserverpwd;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class ServerPwdInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String oldPwd;
	private String newPwd;

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
}
