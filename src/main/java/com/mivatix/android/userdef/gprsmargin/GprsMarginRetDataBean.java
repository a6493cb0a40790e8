/*
 * Holds a remaining-data response in two parallel halves, GPRS and WLAN. Each half pairs a
 * GprsWLanMarginBean of amounts with a GprsWlanNoticeInfoBean that carries notice text and a code.
 * All four references start null, so callers must check each one before use.
 */
package com.mivatix.android.userdef.gprsmargin;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 
 * 用    途：GPRS和WLAN的流量余额查询
 *
 */
public class GprsMarginRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = -3736051701349400932L;
	
	//gprs的其他信息
	GprsWLanMarginBean Gprs = null;
	//gprs的提示信息
	GprsWlanNoticeInfoBean Gprs_Notice = null;
	/**
	 * These are the WLAN counterparts of the two GPRS fields above and use the same bean types.
	 */
	GprsWLanMarginBean WLan = null;
	GprsWlanNoticeInfoBean WLan_Notice = null;
	
	public GprsWLanMarginBean getGprs() {
		return Gprs;
	}	
	public GprsWlanNoticeInfoBean getGprs_Notice() {
		return Gprs_Notice;
	}
	public GprsWLanMarginBean getWLan() {
		return WLan;
	}	
	public GprsWlanNoticeInfoBean getWLan_Notice() {
		return WLan_Notice;
	}
	
	public void setGprs(GprsWLanMarginBean gprs) {
		Gprs = gprs;
	}	
	public void setGprs_Notice(GprsWlanNoticeInfoBean gprsNotice) {
		Gprs_Notice = gprsNotice;
	}
	public void setWLan(GprsWLanMarginBean wLan) {
		WLan = wLan;
	}	
	public void setWLan_Notice(GprsWlanNoticeInfoBean wLanNotice) {
		WLan_Notice = wLanNotice;
	}

}
