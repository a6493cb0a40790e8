package com.mivatix.android.mc10086.tools;

import android.app.Service;

/**
 * 记录正在运行的余额积分服务(TatalPointService)，供Activity在重启服务前释放它
 */
public class PointServiceHelper {
	private static Service service;

	public static void init(Service pointService) {
		service = pointService;
	}

	/** 停止记录的服务 **/
	public static void release() {
		if (service != null) {
			service.stopSelf();
		}
	}

	public static void reset() {
		service = null;
	}
}
