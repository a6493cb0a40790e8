/*
 * Input for the itemized-bill query: the month to query and a query type, both strings, added to
 * the inherited input fields.
 */
package com.mivatix.android.userdef.detaillist;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class DetailListEnterInfoBean extends NormalEnterInfoBean {

	/**
	 *  详单查询接口输入信息Bean
	 */
	private static final long serialVersionUID = 1L;
	private String queryMonth = null; // 查询月份
	/**
	 * No format or allowed values are checked here; whatever string is set is stored as is.
	 */
	private String typeNum = null; // 查询类型
	

	public String getQueryMonth() {
		return queryMonth;
	}

	public String getTypeNum() {
		return typeNum;
	}

	public void setQueryMonth(String queryMonth) {
		this.queryMonth = queryMonth;
	}

	public void setTypeNum(String typeNum) {
		this.typeNum = typeNum;
	}



	
}
