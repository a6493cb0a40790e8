package com.mivatix.android.mc10086.tools;

import android.content.Context;

import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.userdef.push.PushRetItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 把接口返回的推送消息存入本地消息表(未读)，owner为号码或"QG"
 */
public class PushCache {

	public static void save(Context context, List<?> list, String owner) {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		for (Object item : list) {
			PushRetItemBean bean = (PushRetItemBean) item;
			PushInfo info = new PushInfo();
			info.setPushId(bean.getPush_id());
			info.setPushInfo(bean.getPush_info());
			info.setPushType(bean.getPush_type());
			info.setPushFlag(bean.getPush_flag());
			info.setPushTime(now);
			info.setPushPhone(owner);
			info.setPushHasRead("false");
			BehaviorReporter.savePushInfo(context, info);
		}
	}
}
