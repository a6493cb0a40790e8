package com.lanviza.cmcc.beans.emotionmarket;

import java.util.List;
import java.io.Serializable;

public class EmotionMarketResBean implements Serializable {

	private int isShow;
	private String iconUrl;
	private String actionUrl;
	private String id;
	private List<com.lanviza.cmcc.beans.home.curtainad.AdPageListBean> pageList;

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<com.lanviza.cmcc.beans.home.curtainad.AdPageListBean> getPageList() {
		return pageList;
	}

	public void setPageList(List<com.lanviza.cmcc.beans.home.curtainad.AdPageListBean> pageList) {
		this.pageList = pageList;
	}
}
