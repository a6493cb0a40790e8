/*
 * View callbacks for the payment history screen: loaded data, or no records.
 */
package com.lanviza.cmcc.view.home.payhistory;

import com.lanviza.cmcc.view.ViewCallBackInf;

public interface PayHistoryInf extends ViewCallBackInf
{
	public void setData(Object obj);
	public void setNoDasata();
}
