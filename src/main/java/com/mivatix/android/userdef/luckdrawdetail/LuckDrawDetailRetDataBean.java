package com.mivatix.android.userdef.luckdrawdetail;

import com.mivatix.android.userdef.NormalRetDataBean;

public class LuckDrawDetailRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private String activeId;
	private String prizeId;
	private String drawFlag;
	private String drawDescribe;
	private String resultDescribe;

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

	public String getDrawFlag() {
		return drawFlag;
	}

	public void setDrawFlag(String drawFlag) {
		this.drawFlag = drawFlag;
	}

	public String getDrawDescribe() {
		return drawDescribe;
	}

	public void setDrawDescribe(String drawDescribe) {
		this.drawDescribe = drawDescribe;
	}

	public String getResultDescribe() {
		return resultDescribe;
	}

	public void setResultDescribe(String resultDescribe) {
		this.resultDescribe = resultDescribe;
	}
}
