/*
 * Response for the service-hall search, adding a total count, the queried province and city ids,
 * and a list of QueryPositionItemBean results to NormalRetDataBean.
 */
package com.mivatix.android.userdef.position;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * <dl>
 * 	<dt>QueryPositionRetDataBean 营业厅查询返回Bean</dt>
 * </dl>
 */
public class QueryPositionRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Held as text, so it must be parsed before any count arithmetic.
	 */
	private String totalcount=null;//	总条数		
	private String province_id=null;//	要查询省的id		
	private String city_id=null;//	要查询城市的id	
	/**
	 * Starts null and the setter stores the given list reference, so callers should check it
	 * before iterating the results.
	 */
	private List<QueryPositionItemBean> positionRetData=null;
	public String getCity_id() {
		return city_id;
	}
	public List<QueryPositionItemBean> getPositionRetData() {
		return positionRetData;
	}
	public String getProvince_id() {
		return province_id;
	}
	public String getTotalcount() {
		return totalcount;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setPositionRetData(List<QueryPositionItemBean> positionRetData) {
		this.positionRetData = positionRetData;
	}
	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}
	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}
	
	
}
