/*
 * Holds notice text plus a code for one network type. The field comment says the code decides
 * whether the notice is displayed, but this bean only stores both values.
 */
package com.mivatix.android.userdef.gprsmargin;

import java.io.Serializable;

/**
 * 
 * 用    途：GPRS流量余额查询类
 *
 */
public class GprsWlanNoticeInfoBean implements Serializable {
	
	private static final long serialVersionUID = -8146189887355476073L;
	
	//提示信息：由Code决定显示
	String Notice = null;
	//代码
	String Code = null;
	
	public String getCode() {
		return Code;
	}
	public String getNotice() {
		return Notice;
	}

	public void setCode(String code) {
		Code = code;
	}
	public void setNotice(String notice) {
		Notice = notice;
	}
}
