/*
 * Result bean that extends NormalRetDataBean with a second_total_pdct string, a list of
 * IpadBusinessSecondListBean entries and one IpadBusinessDetailBean. Each field starts as null and
 * is stored and returned as the same reference, with no copying or checks.
 */
package com.mivatix.android.userdef.ipad.secondbusiness;

import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessDetailBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessSecondListBean;

import java.util.List;

public class BusinessIpadSecondResultInfoBean extends NormalRetDataBean {

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 1L;
	// 首次进入二级市场bean时的对应的类容
	private String second_total_pdct=null;
	/**
	 * The getter hands out this same list object, so changes a caller makes to it show up in the
	 * bean.
	 */
	private List<IpadBusinessSecondListBean> secondList=null;
	private IpadBusinessDetailBean ipadBusinessDetailBean=null;
	public IpadBusinessDetailBean getIpadBusinessDetailBean() {
		return ipadBusinessDetailBean;
	}
	public List<IpadBusinessSecondListBean> getSecondList() {
		return secondList;
	}
	public String getSecond_total_pdct() {
		return second_total_pdct;
	}
	public void setIpadBusinessDetailBean(IpadBusinessDetailBean ipadBusinessDetailBean) {
		this.ipadBusinessDetailBean = ipadBusinessDetailBean;
	}
	public void setSecondList(List<IpadBusinessSecondListBean> secondList) {
		this.secondList = secondList;
	}
	public void setSecond_total_pdct(String secondTotalPdct) {
		second_total_pdct = secondTotalPdct;
	}
	
		
}
