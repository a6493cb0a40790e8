/*
 * Response bean extending NormalRetDataBean with one list of PushRetItemBean entries, which stays
 * null until setArrPush stores a list.
 */
package com.mivatix.android.userdef.push;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class PushRetDataBean  extends NormalRetDataBean {

	List<PushRetItemBean> arrPush = null;

	public List<PushRetItemBean> getArrPush() {
		return arrPush;
	}

	public void setArrPush(List<PushRetItemBean> arrPush) {
		this.arrPush = arrPush;
	}
	
	
	
	
}
