/*
 * Serializable pair of an Index and a Value, both kept as strings.
 */
package com.mivatix.android.userdef.modifyselfinfo;

import java.io.Serializable;

public class ModifyInfoLableNodeBean implements Serializable
{	
	private static final long serialVersionUID = 2076165578377091574L;
	String Index;//子node标记
	
	String Value;

	public String getIndex() {
		return Index;
	}

	public String getValue() {
		return Value;
	}

	/**
	 * Converts with Integer.toString, so setIndex(3) stores "3" and setIndex(-1) stores "-1"; both
	 * overloads write the same field, and getIndex always returns a String.
	 */
	public void setIndex(int index) {
		this.Index = Integer.toString(index);
	}
	public void setIndex(String index) {
		this.Index = index;
	}

	public void setValue(String value) {
		Value = value;
	}
}
