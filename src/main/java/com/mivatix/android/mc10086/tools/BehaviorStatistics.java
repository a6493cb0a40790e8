package com.mivatix.android.mc10086.tools;

import android.content.Context;

import com.mivatix.android.mc10086.beans.BehaviorBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户行为统计：记录一条行为，随首页行为上报(57)
 */
public class BehaviorStatistics {

	public static void record(Context context, String actionId, String telNo, String imei, String resultFlag, int itemId) {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		BehaviorBean bean = new BehaviorBean();
		bean.setActionID(actionId);
		bean.setTelNo(telNo);
		bean.setImei(imei);
		bean.setResultFlag(resultFlag);
		bean.setItemId(itemId);
		bean.setStartDate(now);
		bean.setEndDate(now);
		BehaviorReporter.report(context, bean);
	}
}
