/*
 * Request bean for a business list, adding a page, a location, a product id and a flag to
 * NormalEnterInfoBean, all as plain strings.
 */
package com.mivatix.android.userdef.businesslist;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 业务列表的请求对象
 *
 */
public class BusinessListInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = -5976623135954943467L;
	/**
	 * The page number is held as text, so callers must format it before setting it and parse it
	 * before any arithmetic.
	 */
	private String CUR_PAGE ;
	private String LOC_CITY ;
	private String LOC_PROVINCE ;
	private String PRODUCT_ID ;
	/**
	 * The explicit null equals the default, and every field here stays null until set.
	 */
	private String guid_flag = null;
	
	public String getCUR_PAGE() {
		return CUR_PAGE;
	}
	public String getGuid_flag() {
		return guid_flag;
	}
	public String getLOC_CITY() {
		return LOC_CITY;
	}
	public String getLOC_PROVINCE() {
		return LOC_PROVINCE;
	}
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setCUR_PAGE(String cUR_PAGE) {
		CUR_PAGE = cUR_PAGE;
	}
	public void setGuid_flag(String guid_flag) {
		this.guid_flag = guid_flag;
	}
	public void setLOC_CITY(String lOC_CITY) {
		LOC_CITY = lOC_CITY;
	}
	public void setLOC_PROVINCE(String lOC_PROVINCE) {
		LOC_PROVINCE = lOC_PROVINCE;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}

}
