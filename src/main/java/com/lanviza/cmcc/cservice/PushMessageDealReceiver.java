/*
 * Reacts to broadcasts whose action is "PushMessageDealReceiver" by opening the page for a pushed
 * message. onReceive keeps the extras in pushBundle and posts message 1 with a one-second delay.
 * The handler then calls dealPushMessage, which reads those extras. When newType is "10" and
 * isRunningApp returns true, it looks up the stored message by msgId, clears its notification,
 * marks it read and starts a page chosen by businessCode. pushBundle and mContext are instance
 * fields shared by onReceive and the later handler call. The context comes from AppTabFragment's
 * static field, not the argument onReceive gets.
 */
package com.lanviza.cmcc.cservice;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.List;

/**
 * 接受推送消息广播
 */
public class PushMessageDealReceiver extends BroadcastReceiver {

	private Bundle pushBundle;
	
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The static context, not the one passed in, is what isRunningApp, the database and
		// PageIntent use later.
		mContext = AppTabFragment.mContextPush;
		if("PushMessageDealReceiver".equals(intent.getAction())){
			pushBundle = intent.getExtras();
			if(pushBundle != null){
				// Waits 1000 ms; the handler runs on the looper of the thread that created this
				// receiver.
				handler.sendEmptyMessageDelayed(1,1*1000);
			}
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 is handled; other messages are ignored.
			switch (msg.what) {
			case 1:
				dealPushMessage();
				break;
			}
		}
	};

	/**
	 * 处理 新App 推送
	 */
	final void dealPushMessage() {
		try {
			if (pushBundle != null) {
				String msgType = pushBundle.getString("msgType");
				String newType = pushBundle.getString("newType");
				boolean isRunningApp = isRunningApp(mContext, "com.mivatix.android.mc10086.activity");
				// Both the newType check and the running check must pass, or the push is dropped.
				if("10".equals(newType) && isRunningApp){
					String businessCode = pushBundle.getString("businessCode");
					String msgId = pushBundle.getString("msgId");
					// Only the first row with this msgId is used; if none is found, the clearing
					// and read marking are skipped but the page still opens.
					List<PushMessageInfo> pushDatas = CommonDbUtils.getInstance(mContext).findAll(Selector.from(PushMessageInfo.class).where("msgId", "=", msgId));
					if(pushDatas != null && pushDatas.size() > 0){
						PushMessageInfo messageInfo = pushDatas.get(0);
						//清除Notification
						int notificationId = messageInfo.getNotificationId();
						AppUtils.clearNotificationById(mContext, notificationId);
						//修改消息为已读
						String readStatus = messageInfo.getReadStatus();
						// A status of "0" counts as read here, so the write happens only when
						// needed and updates just the readStatus column.
						if(!"0".equals(readStatus)){
							messageInfo.setReadStatus("0");
							CommonDbUtils.getInstance(mContext).update(messageInfo,"readStatus");
						}
					}
					// The extras, tagged with key "meg_notify", go to PageIntent, and businessCode
					// picks the target; businessCode is null when absent.
					pushBundle.putString("meg_notify", "messageNotify");
					PageIntent.getInstent().startIntent(mContext, pushBundle, businessCode);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @description:判断程序是否在运行
	 */
	public boolean isRunningApp(Context context, String packageOrClassName) {
		boolean isAppRunning = false;
		final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans up to 100 running tasks and returns true at the first task whose top and base
		// activity packages both equal the given string.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo info : list) {
			if (packageOrClassName.equals(info.topActivity.getPackageName())
					&& packageOrClassName.equals(info.baseActivity.getPackageName())) {
				isAppRunning = true;
				// find it, break
				break;
			}
		}
		return isAppRunning;
	}
	
}
