package com.mivatix.android.userdef.terminalsale;

import java.io.Serializable;

public class TerminalsaleListItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String addr;
	private String hotl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getHotl() {
		return hotl;
	}

	public void setHotl(String hotl) {
		this.hotl = hotl;
	}
}
