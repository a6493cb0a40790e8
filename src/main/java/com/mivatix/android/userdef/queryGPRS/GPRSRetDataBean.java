/*
 * Response bean for the GPRS query, extending NormalRetDataBean with a free-form extd string and
 * the list of GPRSInfoBean resource rows.
 */
package com.mivatix.android.userdef.queryGPRS;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class GPRSRetDataBean  extends NormalRetDataBean {
	
	private static final long serialVersionUID = 1L;
	private String extd  = null;
	/**
	 * Null until setGprsInfolist runs; the getter hands back that same list object.
	 */
	private List<GPRSInfoBean> gprsInfolist = null;
	
	
	public String getExtd() {
		return extd;
	}
	public List<GPRSInfoBean> getGprsInfolist() {
		return gprsInfolist;
	}
	public void setExtd(String extd) {
		this.extd = extd;
	}
	public void setGprsInfolist(List<GPRSInfoBean> gprsInfolist) {
		this.gprsInfolist = gprsInfolist;
	}
	
}
