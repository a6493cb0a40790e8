/*
 * Extends the common NormalRetDataBean response with a query time and a list of per-month
 * PayCostHistoryListBean groups, giving a three-level shape of response, months and entries.
 */
package com.mivatix.android.userdef.paycosthistory;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * <dl>
 * 	<dt>PayCostHistoryRetDataBean [支付查询返回实体]</dt>
 * 	<dd>Description:[支付查询返回实体]</dd>
 * </dl>
 */
public class PayCostHistoryRetDataBean extends NormalRetDataBean{
	private static final long serialVersionUID = -6904674054526505272L;
	private String oprtime;//查询时间
	private List<PayCostHistoryListBean> PayCostHistList;//消费历史列表
	public String getOprtime() {
		return oprtime;
	}
	public List<PayCostHistoryListBean> getPayCostHistList() {
		return PayCostHistList;
	}
	public void setOprtime(String oprtime) {
		this.oprtime = oprtime;
	}
	public void setPayCostHistList(List<PayCostHistoryListBean> payCostHistList) {
		// Parameter and field differ only by the capital P, so no this prefix is needed.
		PayCostHistList = payCostHistList;
	}
}
