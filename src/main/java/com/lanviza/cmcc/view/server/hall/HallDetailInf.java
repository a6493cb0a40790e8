/*
 * View callback through which a loaded hall detail bean, possibly null, reaches the detail page.
 */
package com.lanviza.cmcc.view.server.hall;

import com.lanviza.cmcc.beans.server.hall.detail.HallDetailRetBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

public interface HallDetailInf extends ViewCallBackInf{
	public void setHallDetail(HallDetailRetBean bean);
}
