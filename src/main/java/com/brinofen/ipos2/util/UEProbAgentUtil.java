package com.brinofen.ipos2.util;

import android.content.Context;

/**
 * 用户行为统计事件：记入日志
 */
public class UEProbAgentUtil {

	public static void onEvent(Context context, String eventId) {
		Global.debug("event " + eventId);
	}
}
