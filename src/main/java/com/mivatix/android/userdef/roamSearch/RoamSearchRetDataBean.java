/*
 * Response bean for the roaming search, extending NormalRetDataBean with roamSearchList, a list of
 * RoaminfoSearchBean entries that stays null until setRoamSearchList runs.
 */
package com.mivatix.android.userdef.roamSearch;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class RoamSearchRetDataBean  extends NormalRetDataBean {
	
	private static final long serialVersionUID = 1L;

	private List<RoaminfoSearchBean> roamSearchList = null;

	public List<RoaminfoSearchBean> getRoamSearchList() {
		return roamSearchList;
	}

	public void setRoamSearchList(List<RoaminfoSearchBean> roamSearchList) {
		this.roamSearchList = roamSearchList;
	}
	
}
