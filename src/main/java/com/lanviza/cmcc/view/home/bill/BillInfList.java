/*
 * Callbacks for a receiver of bill lists: current and history bills as BillListBean lists, the
 * operation time, or a no-data state.
 */
package com.lanviza.cmcc.view.home.bill;

import com.lanviza.cmcc.beans.home.bill.BillListBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

import java.util.List;

public interface BillInfList extends ViewCallBackInf{
	
	void setnodata();
	void setBillList(List<BillListBean> billList);
	void setHistoryBillList(List<BillListBean> billList);
	void setOprTime(String Time);
}
