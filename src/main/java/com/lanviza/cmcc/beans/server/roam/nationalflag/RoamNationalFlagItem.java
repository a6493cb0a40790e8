package com.lanviza.cmcc.beans.server.roam.nationalflag;

import java.io.Serializable;

public class RoamNationalFlagItem implements Serializable {

	private String code;
	private String name;
	private String flagUrl;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFlagUrl() {
		return flagUrl;
	}

	public void setFlagUrl(String flagUrl) {
		this.flagUrl = flagUrl;
	}
}
