/*
 * Request for the points-detail page, adding a start and an end query time, both strings, to
 * NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.pointdetaillist;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 
 * <dl>
 * 	<dt>积分详情页请求Bean</dt>
 * </dl>
 */
public class PointDetailInfoBean  extends NormalEnterInfoBean {
	private static final long serialVersionUID = -8270056154266613187L;
	
	
	/**
	 * Null until set; no time format is checked here.
	 */
	String QueryTimeS;
	String QueryTimeE;
	
	public String getQueryTimeE() {
		return QueryTimeE;
	}
	public String getQueryTimeS() {
		return QueryTimeS;
	}
	public void setQueryTimeE(String queryTimeE) {
		QueryTimeE = queryTimeE;
	}
	public void setQueryTimeS(String queryTimeS) {
		QueryTimeS = queryTimeS;
	}
}
