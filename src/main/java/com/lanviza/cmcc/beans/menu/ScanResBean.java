package com.lanviza.cmcc.beans.menu;

import java.io.Serializable;

public class ScanResBean implements Serializable {

	private int flag;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
