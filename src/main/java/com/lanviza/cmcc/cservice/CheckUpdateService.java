/*
 * Checks for an app update and shows an update dialog when one is offered. A client binds, gets
 * this instance through MyBinder.getService and calls initData with a context; binding alone sends
 * nothing. initData needs an active network, then sends request "30001" with the network type
 * through HttpUtils. On reply code "000000" the body goes to dealCheckVersion, which shows
 * VersionDialog for download types "0" and "1". The context stored by initData is later used by
 * the asynchronous callback and the dialog.
 */
package com.lanviza.cmcc.cservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.CheckUpdateReq;
import com.lanviza.cmcc.beans.home.CheckUpdateRes;
import com.lanviza.cmcc.core.checkversion.VersionDialog;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.lib.tools.MyLog;

/**
 * 应用升级Service
 *
 */
public class CheckUpdateService extends Service {

	private Context mContext = null;

	/**
	 * One binder per service instance, returned on every bind, so every client reaches this same
	 * service through getService.
	 */
	private MyBinder myBinder = new MyBinder(this);

	public static class MyBinder extends Binder {
		private final CheckUpdateService service;

		public MyBinder(CheckUpdateService service) {
			this.service = service;
		}

		public CheckUpdateService getService() {
			return service;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return myBinder;
	}

	/**
	 * 初始化数据
	 * @param context
	 */
	public void initData(Context context) {
		// Stored first because the asynchronous success callback later hands this context to the
		// dialog.
		this.mContext = context;
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
			// With no active network, no request is sent and no callback ever runs.
			if (activeNetInfo != null) {
				// 客户端版本更新
				CheckUpdateReq bean = new CheckUpdateReq();
				// The numeric connectivity type is sent as its decimal string, for example type 1
				// becomes "1".
				bean.setNetType(activeNetInfo.getType() + "");
				HttpUtils.getInstance().requestData(mContext, "30001", bean, "", new ModelCallBackInf() {
					@Override
					public void onHttpSuccess(ResponseBean dtoBase) {
						final String retCode = dtoBase.getRetCode();
						CheckUpdateRes response = JSON.parseObject(dtoBase.getRspBody(), CheckUpdateRes.class);
						// Only the exact code "000000" goes on; any other code, or null, ends here
						// without logging.
						if (retCode != null && "000000".equals(retCode)) {
							dealCheckVersion(response);
						}
					}

					@Override
					public void onHttpFailure(String onFailure, String msg) {
						// Failures are only logged, status first and then body; nothing is retried
						// and no dialog appears.
						MyLog.writeSystemLog("30001-onBusinessFailure-statusCode=="
								+ onFailure);
						MyLog.writeSystemLog("30001-onBusinessFailure-responseBody=="
								+ msg);
					}
				});
			}

		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	final void dealCheckVersion(CheckUpdateRes response) {
		try {
			// A null response, or a null or empty downType, ends quietly with no dialog.
			if (response == null || response.getDownType() == null || "".equals(response.getDownType())) {
				return;
			}
			String downType = response.getDownType();
			String downUrl = response.getDownUrl();
			// Any downType other than "0" or "1" is ignored; the URL may be null and is passed as
			// is.
			if ("0".equals(downType) || "1".equals(downType)) {
				VersionDialog.getInstance().showNewVersionDialog(mContext,response.getUpdateMsg(),downType, downUrl);
			}
		} catch (Exception e) {
			// Exceptions from the dialog are printed and swallowed, so they never reach the HTTP
			// callback.
			e.printStackTrace();
		}
	}
}
