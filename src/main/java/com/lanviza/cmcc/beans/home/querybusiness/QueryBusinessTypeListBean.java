/*
 * Groups QueryBusinessItemBean entries under one productType string. QueryBusinessResBean holds a
 * list of these groups, which gives a two-level item tree.
 */
package com.lanviza.cmcc.beans.home.querybusiness;

import java.io.Serializable;
import java.util.List;

/**
 * 业务类型
 */
public class QueryBusinessTypeListBean implements Serializable{
	private String productType = null;
	private List<QueryBusinessItemBean> bunessInfo = null;

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public List<QueryBusinessItemBean> getBunessInfo() {
		return bunessInfo;
	}

	/**
	 * The list reference is kept as given, not copied.
	 */
	public void setBunessInfo(List<QueryBusinessItemBean> bunessInfo) {
		this.bunessInfo = bunessInfo;
	}
}
