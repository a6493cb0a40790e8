package com.mivatix.android.mc10086.business;

import android.content.Context;
import android.view.View;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.conversation.ConversationEnterInfoBean;
import com.mivatix.android.userdef.conversation.ConversationRetDataBean;

/**
 * 手机通讯录对外接口
 */
public interface ModuleInterface {

	/**
	 * 联信对话调用
	 */
	ConversationRetDataBean getConversation(
			ConversationEnterInfoBean normalEnterInfoBean);

	/**
	 * 联信登陆
	 * 
	 * @param userName
	 *            联信登陆后的用户名
	 */
	void AppUserLogin(Context mContext, View mRootView,
			ICallBack mLoginTaskExecCallBack, String userName);

	/**
	 * 获取用户行为统计接口
	 */
	void userBehaviorStatistics(Context context, String strActionID,
			String telNo, String imei, String resultFlag, int ItemId);

	/**
	 * 跳转到分享页面接口
	 */
	void gotoSharePage(Context context, String mTitle, String mContent,
			String mShareUrl, String mImgUrl);

	/**
	 * 获取图片缓存路径接口
	 */
	public String ImageCachePath();
}
