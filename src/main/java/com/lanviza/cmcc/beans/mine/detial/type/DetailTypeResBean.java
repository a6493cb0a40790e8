/*
 * Serializable response that wraps one list of DetailTypeItemBean entries.
 */
package com.lanviza.cmcc.beans.mine.detial.type;

import java.io.Serializable;
import java.util.List;

public class DetailTypeResBean implements Serializable{

	/**
	 * The list is null until it is set, and the setter stores the caller's list reference as
	 * given.
	 */
	private List<DetailTypeItemBean> typeList = null;

	public List<DetailTypeItemBean> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<DetailTypeItemBean> typeList) {
		this.typeList = typeList;
	}
	
	
}
