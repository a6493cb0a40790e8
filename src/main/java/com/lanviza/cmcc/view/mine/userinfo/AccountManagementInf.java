package com.lanviza.cmcc.view.mine.userinfo;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 账户管理的view接口
 */
public interface AccountManagementInf extends ViewCallBackInf {

	/**
	 * 显示用户信息（UserInfoResBean）
	 */
	void setUserInfo(Object obj);

	/**
	 * 显示积分总数（UserInfoResBean）
	 */
	void setTotalPoints(Object obj);
}
