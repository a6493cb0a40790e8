package com.mivatix.android.userdef.luckdrawdetail;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class LuckDrawDetailEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

	private String activeId;
	private String proId;
	private String prizeId;
	private String presentNum;
	private String reciveFlag;
	private String screenType;
	private String clientVersion;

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

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public String getPresentNum() {
		return presentNum;
	}

	public void setPresentNum(String presentNum) {
		this.presentNum = presentNum;
	}

	public String getReciveFlag() {
		return reciveFlag;
	}

	public void setReciveFlag(String reciveFlag) {
		this.reciveFlag = reciveFlag;
	}

	public String getScreenType() {
		return screenType;
	}

	public void setScreenType(String screenType) {
		this.screenType = screenType;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
}
