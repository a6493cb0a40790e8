package com.lanviza.cmcc.beans.menu.search;

import java.io.Serializable;

public class SearchItemRes implements Serializable {

	private String iconCode;
	private String actionType;
	private String actionUrl;

	public String getIconCode() {
		return iconCode;
	}

	public void setIconCode(String iconCode) {
		this.iconCode = iconCode;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}
}
