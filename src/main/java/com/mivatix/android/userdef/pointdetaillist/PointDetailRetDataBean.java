/*
 * Response for the points-detail page, adding a score type and a list of PointDetailNodeBean rows
 * to NormalRetDataBean.
 */
package com.mivatix.android.userdef.pointdetaillist;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * <dl>
 * 	<dt>PointDetailRetDataBean [积分详情页返回]</dt>
 * </dl>
 */
public class PointDetailRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = -5822465569339128939L;
	String ScoreType;
	/**
	 * No initializer, so it stays null when no list was set; callers must check before iterating.
	 */
	List<PointDetailNodeBean> DetailList;
	public List<PointDetailNodeBean> getDetailList() {
		return DetailList;
	}
	public String getScoreType() {
		return ScoreType;
	}
	public void setDetailList(List<PointDetailNodeBean> detailList) {
		DetailList = detailList;
	}
	public void setScoreType(String scoreType) {
		ScoreType = scoreType;
	}
}
