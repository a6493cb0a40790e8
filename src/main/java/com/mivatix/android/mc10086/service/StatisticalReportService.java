package com.mivatix.android.mc10086.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mivatix.android.mc10086.business.BusinessRequest;
import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 统计上报服务：把"infoBean"中的请求在后台发送，发送完毕后停止
 */
public class StatisticalReportService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final NormalEnterInfoBean bean = intent == null ? null
				: (NormalEnterInfoBean) intent.getSerializableExtra("infoBean");
		if (bean == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		new Thread() {
			@Override
			public void run() {
				new BusinessRequest(StatisticalReportService.this).send(bean);
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}
}
