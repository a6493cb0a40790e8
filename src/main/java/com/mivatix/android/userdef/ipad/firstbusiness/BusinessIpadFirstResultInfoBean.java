/*
 * Result holder for the first-recommendation query, adding to NormalRetDataBean two counts kept as
 * strings, a first and a second product list, and one detail bean. It uses the business-package
 * bean types; BusinessIpadGuideRetInfoBean declares the same fields.
 */
package com.mivatix.android.userdef.ipad.firstbusiness;

import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessDetailBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessFirstListBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessSecondListBean;

import java.util.List;

public class BusinessIpadFirstResultInfoBean extends NormalRetDataBean {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Neither count is computed from its list; each is set on its own, so it need not match that
	 * list's size.
	 */
	private String first_total_pdct = null;				// 首推总数目
	private String second_total_pdct = null;			// 主导总数目
	/**
	 * Both lists start null, and the setters keep the caller's list reference, so later changes to
	 * that list show through the getters.
	 */
	private List<IpadBusinessFirstListBean> firstList = null;
	private List<IpadBusinessSecondListBean> secondList = null;
	private IpadBusinessDetailBean ipadBusinessDetailBean = null;
	
	public List<IpadBusinessFirstListBean> getFirstList() {
		return firstList;
	}
	public String getFirst_total_pdct() {
		return first_total_pdct;
	}
	public IpadBusinessDetailBean getIpadBusinessDetailBean() {
		return ipadBusinessDetailBean;
	}
	public List<IpadBusinessSecondListBean> getSecondList() {
		return secondList;
	}
	public String getSecond_total_pdct() {
		return second_total_pdct;
	}
	public void setFirstList(List<IpadBusinessFirstListBean> firstList) {
		this.firstList = firstList;
	}
	public void setFirst_total_pdct(String first_total_pdct) {
		this.first_total_pdct = first_total_pdct;
	}
	public void setIpadBusinessDetailBean(
			IpadBusinessDetailBean ipadBusinessDetailBean) {
		this.ipadBusinessDetailBean = ipadBusinessDetailBean;
	}
	public void setSecondList(List<IpadBusinessSecondListBean> secondList) {
		this.secondList = secondList;
	}
	public void setSecond_total_pdct(String second_total_pdct) {
		this.second_total_pdct = second_total_pdct;
	}
}
