/*
 * Request bean adding one query date string to NormalEnterInfoBean; the text is stored unparsed,
 * so its format rests on the caller.
 */
package com.mivatix.android.userdef.callcosthistory;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class CallCostQueryInfoBean extends NormalEnterInfoBean {
	private static final long serialVersionUID = 8060292022833100886L;
	private String querydate; 

	public String getQueryDate() {
		return querydate;
	}

	public void setQueryDate(String queryDate) {
		this.querydate = queryDate;
	}
	
}
