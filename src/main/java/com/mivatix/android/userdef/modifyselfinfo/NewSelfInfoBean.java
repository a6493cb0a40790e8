/*
 * Wraps a list of label nodes on top of the shared entry bean.
 */
package com.mivatix.android.userdef.modifyselfinfo;

import com.mivatix.android.userdef.NormalEnterInfoBean;

import java.util.List;

public class NewSelfInfoBean extends NormalEnterInfoBean 
{
	private static final long serialVersionUID = -6767026185085600773L;
	List<ModifyInfoLableNodeBean> ModifyInfoList;

	public  List<ModifyInfoLableNodeBean> getModifyInfoList() {
		return ModifyInfoList;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through getModifyInfoList; null is accepted as given.
	 */
	public void setModifyInfoList(List<ModifyInfoLableNodeBean> modifyInfoList) {
		ModifyInfoList = modifyInfoList;
	}
	
}
