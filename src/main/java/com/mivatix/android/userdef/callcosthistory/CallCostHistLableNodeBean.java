/*
 * Extends the detail node with a list of detail nodes, giving a two-level tree; since the list is
 * typed to the base class, it may also hold instances of this class, which nests deeper.
 */
package com.mivatix.android.userdef.callcosthistory;

import java.util.List;

public class CallCostHistLableNodeBean extends CallCostHistDetailNodeBean {

	private static final long serialVersionUID = -5739112078718409918L;
	
	private List<CallCostHistDetailNodeBean> detailinfo;

	public List<CallCostHistDetailNodeBean> getDetailInfo() {
		return detailinfo;
	}
	public void setDetailInfo(List<CallCostHistDetailNodeBean> detailinfo) {
		this.detailinfo = detailinfo;
	}
}
