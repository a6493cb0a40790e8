/*
 * Declares the operations a caller uses to run a service class with an input bean, to start an
 * Activity with returned data, and to show or hide a progress dialog. Results come back through
 * the given ICallBack, not as return values.
 */
package com.mivatix.android.mc10086.business;

import android.content.Context;
import android.os.Bundle;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * AppBaseAsyncTask业务层接口
 * 
 */
public interface AppBaseAsyncTaskInterface {
	/**
	 * 执行接口
	 */
	void executeInterface(Context context, Class<?> classService,
			NormalEnterInfoBean EnterInfo, Bundle bundle, ICallBack iCallBack);

	/**
	 * Same as the first overload but with no Bundle argument.
	 */
	void executeInterface(Context context, Class<?> classService,
			NormalEnterInfoBean EnterInfo, ICallBack iCallBack);

	/**
	 * Takes exactly the same parameters as the first executeInterface overload; only the method
	 * name differs.
	 */
	void executeInterfaceNoProGress(Context context, Class<?> classService,
			NormalEnterInfoBean EnterInfo, Bundle bundle, ICallBack iCallBack);

	/**
	 * 启动Activity
	 */
	void startActivity(Context context, Class<?> classActivity,
			NormalRetDataBean normalRetDataBean, Bundle save);

	/**
	 * 显示进度条
	 */
	void showProgressDialog(Context context, boolean isShow);

}
