package com.mivatix.android.userdef.luckdrawlist;

import com.mivatix.android.userdef.NormalRetDataBean;
import java.util.List;

public class LuckDrawListRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private List<LuckDrawListItemBean> luckDrawList;

	public List<LuckDrawListItemBean> getLuckDrawList() {
		return luckDrawList;
	}

	public void setLuckDrawList(List<LuckDrawListItemBean> luckDrawList) {
		this.luckDrawList = luckDrawList;
	}
}
