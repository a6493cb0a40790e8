/*
 * One frequently used phone number with its description, held as two strings that start null and
 * are filled through the setters.
 */
package com.mivatix.android.userdef.commonNumbers;

import java.io.Serializable;

public class CommonNumbersItemBean implements Serializable{
	/**
	 * The fixed id keeps earlier serialized copies readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	// 常用号码Item
	private String telno = null; // 号码 
	private String teldesc = null; // 号码描述

	public String getTeldesc() {
		return teldesc;
	}

	public String getTelno() {
		return telno;
	}

	public void setTeldesc(String teldesc) {
		this.teldesc = teldesc;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}


}
