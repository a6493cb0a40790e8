/*
 * Implements ModuleInterface inside an Activity subclass, though the shown methods use no Activity
 * state. It forwards conversation requests to the Userface singleton and behaviour records to
 * BehaviorStatistics, and returns a fixed image cache path.
 */
package com.mivatix.android.mc10086.business;

import android.content.Context;
import android.view.View;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.mc10086.activity.CommonActivity;
import com.mivatix.android.mc10086.tools.BehaviorStatistics;
import com.mivatix.android.userdef.conversation.ConversationEnterInfoBean;
import com.mivatix.android.userdef.conversation.ConversationRetDataBean;

/***
 * 联信对外接口实现类
 */
public class Moduleimplementation extends CommonActivity implements
		ModuleInterface {

	/**
	 * The input bean goes to the shared Userface instance, and its result is returned unchanged,
	 * null included.
	 */
	@Override
	public ConversationRetDataBean getConversation(
			ConversationEnterInfoBean normalEnterInfoBean) {

		return Userface.getUserfaceInstance().conversationRetDataRet(
				normalEnterInfoBean);
	}

	@Override
	public void AppUserLogin(Context mContext, View mRootView,
			ICallBack mLoginTaskExecCallBack, String userName) {
	}

	/**
	 * Returns the same constant directory path on every call; nothing here creates the directory
	 * or checks that it exists.
	 */
	@Override
	public String ImageCachePath() {
		return "/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/image";
	}

	@Override
	public void userBehaviorStatistics(Context context, String strActionID,
			String telNo, String imei, String resultFlag, int itemId) {
		// Passes all six arguments through to BehaviorStatistics.record in the same order, with no checks of its own.
		BehaviorStatistics.record(context, strActionID, telNo, imei, resultFlag, itemId);
	}

	@Override
	public void gotoSharePage(Context context, String mTitle, String mContent,
			String mShareUrl, String mImgUrl) {

	}

}
