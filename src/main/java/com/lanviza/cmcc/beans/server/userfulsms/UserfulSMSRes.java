package com.lanviza.cmcc.beans.server.userfulsms;

import java.io.Serializable;

public class UserfulSMSRes implements Serializable {

	private String name;
	private String content;
	private String number;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
