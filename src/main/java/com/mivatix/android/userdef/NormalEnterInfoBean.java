/*
 * Serializable base for request beans. It holds a phone number, a system type, a code value, a
 * cache-data flag and province and city codes, all as plain strings, and the two location codes
 * start null. Subclasses add their own request fields on top.
 */
package com.mivatix.android.userdef;

import java.io.Serializable;

public class NormalEnterInfoBean implements Serializable {
	private static final long serialVersionUID = -4996461278601928032L;
	private String PhoneNum;
	private String SysType;
	private String CodeValue;
	private String cachedataflag;
	private String province_code=null;
	private String city_code=null;
	/**
	 * @return 如果是取值的话；返回-1 为错误值
	 */
	public int getCodeValueInt() {
		// Non-numeric text such as "abc" makes Integer.parseInt throw NumberFormatException
		// instead of returning -1, so only null reaches the -1 branch.
		if(CodeValue!=null){
			return Integer.parseInt(CodeValue);
		}else{
			return -1;
		}
	}
	
	public String getCachedataflag() {
		return cachedataflag;
	}
	public void setCachedataflag(String cachedataflag) {
		this.cachedataflag = cachedataflag;
	}

	public String getProvince_code(){
		return province_code;
	}
	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}
	public String getCity_code() {
		return city_code;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public String getPhoneNum() {
		return PhoneNum;
	}
	public String getSysType() {
		return SysType;
	}
	public String getCodeValue() {
		return CodeValue;
	}
	public void setPhoneNum(String phoneNum) {
		PhoneNum = phoneNum;
	}
	public void setSysType(String sysType) {
		SysType = sysType;
	}
	/**
	 * Stores the number as its decimal string, so passing 42 keeps "42" and getCodeValueInt later
	 * parses it back to 42.
	 */
	public void setCodeValue(int codeValue) {
		CodeValue = Integer.toString(codeValue) ;
	}
	public void setCodeValue(String codeValue) {
		CodeValue = codeValue;
	}
	
}
