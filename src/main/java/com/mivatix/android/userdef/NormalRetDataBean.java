/*
 * Serializable base for reply beans. It holds a business flag, a return code and a cache-data flag
 * as ints, and a back code and a message as strings. Subclasses add the fields for each kind of
 * reply.
 */
package com.mivatix.android.userdef;

import java.io.Serializable;

public class NormalRetDataBean implements Serializable {
	
	private static final long serialVersionUID = 7113475654429760336L;
	/**
	 * These int fields default to 0 until a setter runs, so a reply that was never filled in reads
	 * as 0 rather than as null.
	 */
	private int businessFlag;
	private String backCode;
	private int RetCode;
	private String Message;
	private int retCatcheDataFlag;
	
	public int getBusinessFlag() {
		return businessFlag;
	}
	public String getBackCode() {
		return backCode;
	}
	public int getRetCode() {
		return RetCode;
	}
	public String getMessage() {
		return Message;
	}
	public int getRetCatcheDataFlag() {
		return retCatcheDataFlag;
	}
	public void setBusinessFlag(int businessFlag) {
		this.businessFlag = businessFlag;
	}
	public void setBackCode(String backCode) {
		this.backCode = backCode;
	}
	public void setRetCode(int retCode) {
		RetCode = retCode;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public void setRetCatcheDataFlag(int retCatcheDataFlag) {
		this.retCatcheDataFlag = retCatcheDataFlag;
	}
	
}
