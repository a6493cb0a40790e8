package com.lanviza.cmcc.beans.icon;

import java.util.List;
import java.io.Serializable;

public class IconBean implements Serializable {

	private String dirCode;
	private List<IconItem> iconLIst;

	public String getDirCode() {
		return dirCode;
	}

	public void setDirCode(String dirCode) {
		this.dirCode = dirCode;
	}

	public List<IconItem> getIconLIst() {
		return iconLIst;
	}

	public void setIconLIst(List<IconItem> iconLIst) {
		this.iconLIst = iconLIst;
	}
}
