/*
 * Serializable search result row holding a country identifier with English and Chinese names. It
 * shares cnid and cncnm with RoamListInfoBean, names its English field cnnm, and has no category
 * fields.
 */
package com.mivatix.android.userdef.roamSearch;

import java.io.Serializable;

public class RoaminfoSearchBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String cnid = null;//s 国家代码
	private String cnnm = null;//n 国家英文名称
	private String cncnm = null;//c 国家中文名称
	
	
	public String getCncnm() {
		return cncnm;
	}
	public String getCnid() {
		return cnid;
	}
	public String getCnnm() {
		return cnnm;
	}
	public void setCncnm(String cncnm) {
		this.cncnm = cncnm;
	}
	public void setCnid(String cnid) {
		this.cnid = cnid;
	}
	public void setCnnm(String cnnm) {
		this.cnnm = cnnm;
	}
	
	
}
