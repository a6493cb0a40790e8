/*
 * Request for a paged search of service halls, adding a keyword, province and city ids, page
 * number, page size and optional coordinates to NormalEnterInfoBean; all are strings set through
 * plain accessors.
 */
package com.mivatix.android.userdef.position;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * <dl>
 * 	<dt>QueryPositionInfoBean</dt>
 * 	<dd>Description:营业厅请求Bean</dd>
 * </dl>
 */
public class QueryPositionInfoBean  extends NormalEnterInfoBean {
	private static final long serialVersionUID = 1L;
	/**
	 * The required marks in these comments are not enforced here: every field starts null and the
	 * setters accept any value, null included.
	 */
	private String keyword = null;//	关键字查询	非空		根据不同查找条件传入不同值 （可传入营业厅名称、地址、营业厅ID）
	private String provinceid = null;//	当前所在省ID	非空
	private String cityid = null;//	当前所在的城市Id	非空		必传我的城市id
	/**
	 * Page and page size are text, so no range or number check happens here and both travel as
	 * given.
	 */
	private String page = null;//	待查询页数	非空		加载第几页
	private String pagesize = null;//	一页显示数量	非空
	private String longitude = null;//	经度坐标
	private String latitude = null;//	纬度坐标
	public String getCityid() {
		return cityid;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getPage() {
		return page;
	}
	public String getPagesize() {
		return pagesize;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	
}
