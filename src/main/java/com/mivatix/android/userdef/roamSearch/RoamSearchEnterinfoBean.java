/*
 * Request bean for a roaming search, adding a keyword to NormalEnterInfoBean. The keyword starts
 * null and is stored unchanged by its setter.
 */
package com.mivatix.android.userdef.roamSearch;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class RoamSearchEnterinfoBean extends NormalEnterInfoBean{

	private static final long serialVersionUID = 1L;
	
	/**搜索漫游城市的关键字*/
	private String searchRoamKey = null;

	public String getSearchRoamKey() {
		return searchRoamKey;
	}

	public void setSearchRoamKey(String searchRoamKey) {
		this.searchRoamKey = searchRoamKey;
	}

}
