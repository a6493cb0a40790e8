package com.mivatix.android.userdef.detailtype;

import java.io.Serializable;

public class DetailTypeItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String typeNum;
	private String typeName;

	public String getTypeNum() {
		return typeNum;
	}

	public void setTypeNum(String typeNum) {
		this.typeNum = typeNum;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
