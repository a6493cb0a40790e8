/*
 * Request adding four string fields to the ones NormalEnterInfoBean holds: province, month, bill
 * code and page. All of them start at null.
 */
package com.mivatix.android.userdef.billdetail;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BillDetailEnterInfoBean extends NormalEnterInfoBean{
	
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 省份
	 */
	private String province = null;
	
	/**
	 * 月份
	 */
	private String month = null;
	
	/**
	 * 清单代码
	 */
	private String billCode= null;
	
	/**
	 * 页码
	 */
	private String page = null;

	public String getBillCode() {
		return billCode;
	}

	public String getMonth() {
		return month;
	}

	/**
	 * page and month are plain strings, so neither the page range nor the month format is checked
	 * here.
	 */
	public String getPage() {
		return page;
	}

	public String getProvince() {
		return province;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
