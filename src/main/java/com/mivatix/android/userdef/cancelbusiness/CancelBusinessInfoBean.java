/*
 * Request bean for cancelling a business, adding five strings to NormalEnterInfoBean; each is
 * stored as given with no checks, and unset fields remain null.
 */
package com.mivatix.android.userdef.cancelbusiness;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class CancelBusinessInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = -5070627358399433249L;
	private String buscode; 
	private String bunesstype;
	private String spid;
	private String product_id;
	private String telno;
	
	public String getBunesstype() {
		return bunesstype;
	}
	/**
	 * The accessor pair is named BusCode while the field is buscode, so bean introspection reports
	 * the property busCode and field reflection sees buscode.
	 */
	public String getBusCode() {
		return buscode;
	}
	public String getProduct_id() {
		return product_id;
	}
	public String getSpid() {
		return spid;
	}
	public String getTelno() {
		return telno;
	}
	public void setBunesstype(String bunesstype) {
		this.bunesstype = bunesstype;
	}
	public void setBusCode(String buscode) {
		this.buscode = buscode;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	public void setSpid(String spid) {
		this.spid = spid;
	}
	public void setTelno(String telno) {
		this.telno = telno;
	}
	
	
}
