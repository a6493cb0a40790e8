/*
 * Reply for call-cost history: three strings plus a list of CallCostHistLableNodeBean, each
 * carrying its own detail list, so the data runs from reply to labelled groups to detail lines.
 */
package com.mivatix.android.userdef.callcosthistory;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class CallCostHistoryRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 841749588092994942L;
	
	private String oprtime;
	private String inbill;
	private String toatlbill; 
	
	private List<CallCostHistLableNodeBean> histlablelist; 

	/**
	 * Bean introspection names this property histLableList while the field is histlablelist; the
	 * stored list is returned directly and is null if never set.
	 */
	public List<CallCostHistLableNodeBean> getHistLableList() {
		return histlablelist;
	}

	public String getInbill() {
		return inbill;
	}

	public String getOprtime() {
		return oprtime;
	}

	public String getToatlbill() {
		return toatlbill;
	}

	public void setHistLableList(List<CallCostHistLableNodeBean> histLableList) {
		this.histlablelist = histLableList;
	}

	public void setInbill(String inbill) {
		this.inbill = inbill;
	}

	public void setOprtime(String oprtime) {
		this.oprtime = oprtime;
	}

	public void setToatlbill(String toatlbill) {
		this.toatlbill = toatlbill;
	}
	
	
	
}
