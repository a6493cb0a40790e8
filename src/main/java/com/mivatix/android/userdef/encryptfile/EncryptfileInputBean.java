/*
 * Holds four strings: a phone number, a file string and two lengths. The lengths are kept as text,
 * not numbers. Nothing ties a length field to the length of its string, so callers must set both.
 */
package com.mivatix.android.userdef.encryptfile;

import java.io.Serializable;

public class EncryptfileInputBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String phoneNum		= null;
	private String fileString	= null;
	private String phoneLength	= null;
	private String fileLength	= null;
	
	public String getFileLength() {
		return fileLength;
	}
	public String getFileString() {
		return fileString;
	}
	public String getPhoneLength() {
		return phoneLength;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	
	
	
	public void setFileLength(String fileLength) {
		this.fileLength = fileLength;
	}
	public void setFileString(String fileString) {
		this.fileString = fileString;
	}
	public void setPhoneLength(String phoneLength) {
		this.phoneLength = phoneLength;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
}
