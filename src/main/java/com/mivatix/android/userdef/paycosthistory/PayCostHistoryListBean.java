/*
 * Groups the payment-history entries of one queried month: a month string and a list of
 * PayCostHistNodeBean items, set and read through plain accessors.
 */
package com.mivatix.android.userdef.paycosthistory;

import java.io.Serializable;
import java.util.List;

/**
 * <dl>
 * 	<dt>PayCostHistoryListBean [支付历史列表]</dt>
 * 	<dd>Description:[支付历史列表]</dd>
 * </dl>
 */
public class PayCostHistoryListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String qrymonth;//查询月份
	/**
	 * Starts as null, not an empty list, so readers must check for null before iterating.
	 */
	private List<PayCostHistNodeBean> paycosthistorylist = null;//消费历史
	public List<PayCostHistNodeBean> getPaycosthistorylist() {
		return paycosthistorylist;
	}
	public String getQrymonth() {
		return qrymonth;
	}
	public void setPaycosthistorylist(List<PayCostHistNodeBean> paycosthistorylist) {
		this.paycosthistorylist = paycosthistorylist;
	}
	public void setQrymonth(String qrymonth) {
		this.qrymonth = qrymonth;
	}
}
