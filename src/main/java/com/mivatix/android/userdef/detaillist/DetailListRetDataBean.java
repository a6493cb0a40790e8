/*
 * Result of the itemized-bill query. Besides the inherited response fields, it holds a total
 * count, the query time and a detail type as strings. It also holds seven separate lists, one per
 * category: calls, GPRS data, SMS and MMS, value-added services, collection charges, plans and
 * fixed fees, and other fees. Each list uses its own item bean type from this package. Every field
 * starts null and the bean does no work of its own: the getters return the stored references and
 * the setters replace them.
 */
package com.mivatix.android.userdef.detaillist;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class DetailListRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 1L;
	private String totalCount = null; // 详单总数
	private String time = null; // 详单的查询时间
	/**
	 * Nothing here ties detailType to which lists are filled, so any combination of the seven
	 * lists may be null or set.
	 */
	private String detailType = null; // 详单类型

	/**
	 * Lists are kept by reference, so a caller that adds to a returned list changes this bean's
	 * data.
	 */
	private List<DetailOfCallItemBean> callList = null; // 通话的详单列表
	private List<DetailOfGprsItemBean> gprsList = null; // GPRS详单列表
	private List<DetailOfMessageItemBean> messageList = null; // 短彩信详单列表
	private List<DetailOfAddServiceItemBean> addServiceList = null; // 增值业务详单列表
	private List<DetailOfCollectionChargesItemBean> collectionChargesList = null; // 代收费详单列表
	private List<DetailOfMealItemBean> mealList = null; // 套餐及固定费详单列表
	private List<DetailOfOtherItemBean> otherList = null; // 其它费详单列表


	public List<DetailOfAddServiceItemBean> getAddServiceList() {
		return addServiceList;
	}







	public List<DetailOfCallItemBean> getCallList() {
		return callList;
	}







	public List<DetailOfCollectionChargesItemBean> getCollectionChargesList() {
		return collectionChargesList;
	}







	public String getDetailType() {
		return detailType;
	}







	public List<DetailOfGprsItemBean> getGprsList() {
		return gprsList;
	}







	public List<DetailOfMealItemBean> getMealList() {
		return mealList;
	}







	public List<DetailOfMessageItemBean> getMessageList() {
		return messageList;
	}







	public List<DetailOfOtherItemBean> getOtherList() {
		return otherList;
	}







	public String getTime() {
		return time;
	}







	public String getTotalCount() {
		return totalCount;
	}







	public void setAddServiceList(List<DetailOfAddServiceItemBean> addServiceList) {
		this.addServiceList = addServiceList;
	}







	public void setCallList(List<DetailOfCallItemBean> callList) {
		this.callList = callList;
	}







	public void setCollectionChargesList(
			List<DetailOfCollectionChargesItemBean> collectionChargesList) {
		this.collectionChargesList = collectionChargesList;
	}







	public void setDetailType(String detailType) {
		this.detailType = detailType;
	}







	public void setGprsList(List<DetailOfGprsItemBean> gprsList) {
		this.gprsList = gprsList;
	}







	public void setMealList(List<DetailOfMealItemBean> mealList) {
		this.mealList = mealList;
	}







	public void setMessageList(List<DetailOfMessageItemBean> messageList) {
		this.messageList = messageList;
	}







	public void setOtherList(List<DetailOfOtherItemBean> otherList) {
		this.otherList = otherList;
	}







	public void setTime(String time) {
		this.time = time;
	}







	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	
}
