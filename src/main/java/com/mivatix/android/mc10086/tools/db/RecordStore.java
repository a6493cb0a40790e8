package com.mivatix.android.mc10086.tools.db;

import android.content.Context;

import com.mivatix.android.mc10086.beans.BehaviorBeanItem;
import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.mc10086.tools.BehaviorReporter;

import java.util.List;

/**
 * 读取本地记录
 */
public class RecordStore {

	public static List<BehaviorBeanItem> getBehaviorList(Context context) {
		return BehaviorReporter.getBehaviorList(context);
	}

	public static List<PushInfo> getPushInfoList(Context context, String owner) {
		return BehaviorReporter.queryPushInfos(context, owner);
	}
}
