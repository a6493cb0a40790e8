/*
 * Server reply for a business list: the entries as BusinessInfoNodeBean items plus two strings, on
 * top of NormalRetDataBean.
 */
package com.mivatix.android.userdef.businesslist;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * 业务列表服务器返回的数据对象
 *
 */
public class BusinessListRetDataBean extends NormalRetDataBean {
	
	private static final long serialVersionUID = -7824542837171628367L;
	private List<BusinessInfoNodeBean>  MenuList;
	private String 		adFlag;
	private String 		totalpdct;
	

	public String getAdFlag() {
		return adFlag;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this bean; it
	 * is null until setMenuList runs.
	 */
	public List<BusinessInfoNodeBean> getMenuList() {
		return MenuList;
	}

	public String getTotalpdct() {
		return totalpdct;
	}

	public void setAdFlag(String adFlag) {
		this.adFlag = adFlag;
	}

	public void setMenuList(List<BusinessInfoNodeBean> menuList) {
		MenuList = menuList;
	}

	public void setTotalpdct(String totalpdct) {
		this.totalpdct = totalpdct;
	}
	
	
	
}
