package com.lanviza.cmcc.beans.mine.detial.type;

import java.io.Serializable;

public class DetailTypeItemBean implements Serializable {

	private String typeCode;
	private String typeName;

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
