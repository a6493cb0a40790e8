/*
 * Serializable holder for a list of HistroyPhoneNumber entries; the setter stores the given list
 * and the getter returns that same object.
 */
package com.lanviza.sdk.beans;

import java.io.Serializable;
import java.util.List;

public class HistroyPhoneNumberList implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<HistroyPhoneNumber> list;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public List<HistroyPhoneNumber> getList() {
		return list;
	}

	public void setList(List<HistroyPhoneNumber> list) {
		this.list = list;
	}

}
