/*
 * One usual contact entry, with name, id, number and type stored as strings. UsualPhoneRetDataBean
 * holds a list of these entries.
 */
package com.mivatix.android.userdef.usualphone;

import java.io.Serializable;

public class UsualPhoneNodeBean implements Serializable
{
	private static final long serialVersionUID = -3460520898195045432L;
	/**
	 * The fields have package access, so code in the same package can bypass the setters. Phone
	 * numbers stay strings, which keeps leading zeros as given.
	 */
	String Name;
	String PhoneId;
	String PhoneNum;
	String PhoneType;
	
	public String getName() {
		return Name;
	}
	public String getPhoneId() {
		return PhoneId;
	}
	public String getPhoneNum() {
		return PhoneNum;
	}
	public String getPhoneType() {
		return PhoneType;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPhoneId(String phoneId) {
		PhoneId = phoneId;
	}
	public void setPhoneNum(String phoneNum) {
		PhoneNum = phoneNum;
	}
	public void setPhoneType(String phoneType) {
		PhoneType = phoneType;
	}
}
