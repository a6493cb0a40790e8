/*
 * Callbacks a bill page implements, on top of ViewCallBackInf, to receive one month's entries,
 * total, tip time and chart data, or a no-data state.
 */
package com.lanviza.cmcc.view.home.bill;

import com.lanviza.cmcc.beans.home.bill.BillGroupItemBean;
import com.lanviza.cmcc.beans.home.bill.BillListBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

import java.util.List;

public interface BillInf extends ViewCallBackInf{
	
	void setnodata();
	void setList(List<BillGroupItemBean> billList);
	void setValueTotle(String valueTotle);
	void setTips(String oprTime);
	void updateChart(BillListBean list);
}
