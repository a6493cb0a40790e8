package com.mivatix.android.userdef.luckdrawflag;

import com.mivatix.android.userdef.NormalRetDataBean;

public class LuckDrawStateRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private String proId;
	private String stateFlag;
	private String stateDescribe;
	private String activeDescribe;

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getStateFlag() {
		return stateFlag;
	}

	public void setStateFlag(String stateFlag) {
		this.stateFlag = stateFlag;
	}

	public String getStateDescribe() {
		return stateDescribe;
	}

	public void setStateDescribe(String stateDescribe) {
		this.stateDescribe = stateDescribe;
	}

	public String getActiveDescribe() {
		return activeDescribe;
	}

	public void setActiveDescribe(String activeDescribe) {
		this.activeDescribe = activeDescribe;
	}
}
