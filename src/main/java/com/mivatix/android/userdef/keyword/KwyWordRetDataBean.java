/*
 * Result bean extending NormalRetDataBean with a single list of KwyWordItemBean entries. The list
 * starts as null, and the getter returns the very list object that was set, not a copy.
 */
package com.mivatix.android.userdef.keyword;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class KwyWordRetDataBean extends NormalRetDataBean{

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 1L;
	private List<KwyWordItemBean> keyWordRetList=null;

	public List<KwyWordItemBean> getKeyWordRetList() {
		return keyWordRetList;
	}

	public void setKeyWordRetList(List<KwyWordItemBean> keyWordRetList) {
		this.keyWordRetList = keyWordRetList;
	}
	

	
}
