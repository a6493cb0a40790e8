/*
 * Holds a monthly data-usage record: month, total flow, used flow and remaining flow, all as
 * strings. It also inherits NormalRetDataBean's content.
 */
package com.mivatix.android.userdef.gprscosthistory;

import com.mivatix.android.userdef.NormalRetDataBean;

public class GprsCostHistoryRetDataBean extends NormalRetDataBean{

	private static final long serialVersionUID = -2538726726736345123L;
	
	/**
	 * These fields are package-private and capitalized, so classes in this package can read them
	 * directly instead of through the getters. The setters assign without this because their
	 * parameter names are lowercase.
	 */
	String Month = null;
	String TotalFlow = null;
	String UsedFlow = null;
	
	String BalanFlow = null;
	
	public String getBalanFlow() {
		return BalanFlow;
	}
	public String getMonth() {
		return Month;
	}
	public String getTotalFlow() {
		return TotalFlow;
	}
	public String getUsedFlow() {
		return UsedFlow;
	}
	
	public void setBalanFlow(String balanFlow) {
		BalanFlow = balanFlow;
	}
	public void setMonth(String month) {
		Month = month;
	}
	public void setTotalFlow(String totalFlow) {
		TotalFlow = totalFlow;
	}
	public void setUsedFlow(String usedFlow) {
		UsedFlow = usedFlow;
	}
}
