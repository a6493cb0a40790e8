package com.lanviza.cmcc.beans.home.curtainad;

import java.io.Serializable;

public class AdverListBean implements Serializable {

	private String iconUrl;
	private String actionUrl;
	private String id;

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
}
