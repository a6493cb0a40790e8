/*
 * Serializable value holding ContentId, Title and sechtype strings, used as the element type of
 * the three lists in KeySearchRetDataBean.
 */
package com.mivatix.android.userdef.keysearch;

import java.io.Serializable;

// 搜索结果中业务描述的类
public class SearchItemNodeBean implements Serializable {

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 6291743348763394851L;

	/**
	 * The JavaBeans property seen through getContentId and setContentId is contentId, not the
	 * capitalised field name.
	 */
	private String ContentId = null;
	private String Title = null;
	private String sechtype = null;

	public String getContentId() {
		return ContentId;
	}

	public String getSechtype() {
		return sechtype;
	}

	public String getTitle() {
		return Title;
	}

	public void setContentId(String contentId) {
		ContentId = contentId;
	}

	public void setSechtype(String sechtype) {
		this.sechtype = sechtype;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
