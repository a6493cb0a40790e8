/*
 * Holds the response to a detail-type query: a customer name plus a list of DetailTypeItemBean
 * entries. Both stay null until set.
 */
package com.mivatix.android.userdef.detailtype;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * 
 * <p>明细类型查询 返回报文接收数据类</p>
 */
public class DetailTypeRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;
	
	private String customerName	= null;
	private List<DetailTypeItemBean> list = null;
	
	public String getCustomerName() {
		return customerName;
	}
	public List<DetailTypeItemBean> getList() {
		return list;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	/**
	 * Stores the caller's list reference as it is, so later changes to that list show through
	 * getList.
	 */
	public void setList(List<DetailTypeItemBean> list) {
		this.list = list;
	}

}
