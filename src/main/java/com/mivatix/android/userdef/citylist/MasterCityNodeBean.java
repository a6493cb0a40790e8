/*
 * Middle node of the city-list tree: a name plus its child cities, nested inside the result list
 * and serialized with it.
 */
package com.mivatix.android.userdef.citylist;

import java.io.Serializable;
import java.util.List;

public class MasterCityNodeBean implements Serializable{

	/**
	 * 
	 * 城市列表第二节点的信息Bean
	 */
	private static final long serialVersionUID = -8499429112493678488L;
	String name;
	/**
	 * Stored and returned as the same reference; null means no child list was set.
	 */
	List<ChildCityNodeBean> childcitylist;
	
	public List<ChildCityNodeBean> getChildcitylist() {
		return childcitylist;
	}
	public String getName() {
		return name;
	}

	public void setChildcitylist(List<ChildCityNodeBean> childcitylist) {
		this.childcitylist = childcitylist;
	}
	public void setName(String name) {
		this.name = name;
	}
}
