/*
 * Describes one grid cell: an int business code compared against the constants FEEDBACK through
 * STARSCORE, an int share type, an int resource, and optional action and function-name strings.
 * The constants run from 0 to 13 without gaps. Unlike the other beans it does not implement
 * Serializable.
 */
package com.lanviza.cmcc.beans.home;

/**
 * GridView布局数据Bean
 *
 */
public class GridviewDataRes {

	public final static int FEEDBACK = 0; // 意见反馈

	public final static int FAQS = 1; // 常见问题

	public final static int SERVICECHANNELS = 2; // 服务渠道

	public final static int SMSSPAN = 3; // 短信跨区通知

	public final static int INTALROAMING = 4; // 国际漫游服务专区

	public final static int NEAROPERATINGROOM = 5; // 附近营业厅

	public final static int WLANPOINT = 6; // WLAN服务点

	public final static int USERFULSMS = 7; // 实用短信助手

	public final static int USERFULPHONE = 8; // 实用电话助手

	public final static int NUMBERADDRESS = 9; // 号码归属地

	public final static int INTALHOTPOINT = 10; // 国际漫游-热门目的地

	public final static int APPLICATIIONS = 11; // 应用

	public final static int SALEPOINT = 12; // 独家优惠

	public final static int STARSCORE = 13; // 星级积分
	
	/**
	 * Meant to hold one of the constants above, but the setter accepts any int, so an out-of-range
	 * code is not rejected.
	 */
	private int businessCoding;

	public int getBusinessCoding() {
		return businessCoding;
	}

	public void setBusinessCoding(int businessCoding) {
		this.businessCoding = businessCoding;
	}

	/**
	 * 分享类型
	 * 
	 * 0 -> 纯渠道分享
	 * 
	 * 1 -> 带单品分享
	 */
	private int shareType;
	/**
	 * Plain int with no range check; it is 0 when never set.
	 */
	private int resource;
	/**
	 * Both strings start null, so callers must check for null before using them.
	 */
	private String action = null;
	private String funcationName = null;
	
	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public int getResource() {
		return resource;
	}

	public void setResource(int resource) {
		this.resource = resource;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getFuncationName() {
		return funcationName;
	}

	public void setFuncationName(String funcationName) {
		this.funcationName = funcationName;
	}
}
