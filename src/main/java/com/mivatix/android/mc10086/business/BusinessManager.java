package com.mivatix.android.mc10086.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;

import java.lang.reflect.Method;

/**
 * 业务调用：把请求bean交给Userface中参数类型相同的接口，在后台线程执行，
 * 结果交给回调，或作为"ResponseData"启动目标Activity(无进度框的调用只交给回调)
 */
public class BusinessManager implements AppBaseAsyncTaskInterface {
	/** 返回成功 **/
	public static final int SUCCESS = 200;
	/** 下一次请求是否显示进度框(两个开关都为true才显示)，请求后恢复为true **/
	public static boolean showProgress = true;
	public static boolean showLoading = true;
	/** 下一次请求失败且没有回调时是否弹出错误提示，请求后恢复为true **/
	public static boolean showErrorDialog = true;
	public static boolean startupFlag, requestFlag, closing, checkFlag, requestCancelled, cacheEnabled;

	private static BusinessManager instance;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized BusinessManager getInstance() {
		if (instance == null) {
			instance = new BusinessManager();
		}
		return instance;
	}

	@Override
	public void executeInterface(Context context, Class<?> classService, NormalEnterInfoBean enterInfo,
			Bundle bundle, ICallBack iCallBack) {
		execute(context, classService, enterInfo, bundle, iCallBack, showProgress && showLoading);
	}

	@Override
	public void executeInterface(Context context, Class<?> classService, NormalEnterInfoBean enterInfo,
			ICallBack iCallBack) {
		executeInterface(context, classService, enterInfo, null, iCallBack);
	}

	@Override
	public void executeInterfaceNoProGress(Context context, Class<?> classService,
			NormalEnterInfoBean enterInfo, Bundle bundle, ICallBack iCallBack) {
		execute(context, null, enterInfo, bundle, iCallBack, false);
	}

	private void execute(final Context context, final Class<?> classService, final NormalEnterInfoBean enterInfo,
			final Bundle bundle, final ICallBack iCallBack, boolean progress) {
		final boolean errorDialog = showErrorDialog;
		showProgress = showLoading = showErrorDialog = true;
		showProgressDialog(context, progress);
		new Thread() {
			@Override
			public void run() {
				final NormalRetDataBean ret = request(enterInfo);
				handler.post(new Runnable() {
					@Override
					public void run() {
						showProgressDialog(context, false);
						if (iCallBack != null) {
							iCallBack.updateUI(ret, enterInfo.getCodeValueInt());
						} else if (classService == null) {
							return;
						} else if (ret.getRetCode() == SUCCESS) {
							startActivity(context, classService, ret, bundle);
						} else if (errorDialog) {
							ModuleInterface.getInstance().showDialog(context, null, ret.getMessage(), "确定", null, null);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * 同步调用：交给Userface中接收该bean类型的接口(推送与业务详情按编码区分)
	 */
	public NormalRetDataBean request(NormalEnterInfoBean enterInfo) {
		NormalRetDataBean ret = null;
		try {
			int code = enterInfo.getCodeValueInt();
			String name = code == 53 ? "loginPushFace" : code == 99 ? "pushFace"
					: code == 70 ? "queryBusinessDetailRetData" : code == 35 || code == 36 ? "MobilityDetail" : null;
			for (Method method : Userface.class.getMethods()) {
				Class<?>[] types = method.getParameterTypes();
				if (types.length == 1 && types[0] == enterInfo.getClass()
						&& (name == null || name.equals(method.getName()))) {
					ret = (NormalRetDataBean) method.invoke(Userface.getUserfaceInstance(), enterInfo);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (ret == null) {
			ret = new NormalRetDataBean();
			ret.setMessage("对不起，网络异常，请稍后再试");
		}
		return ret;
	}

	@Override
	public void startActivity(Context context, Class<?> classActivity, NormalRetDataBean normalRetDataBean,
			Bundle save) {
		Intent intent = new Intent(context, classActivity);
		if (save != null) {
			intent.putExtras(save);
		}
		if (normalRetDataBean != null) {
			intent.putExtra("ResponseData", normalRetDataBean);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void showProgressDialog(Context context, boolean isShow) {
		if (isShow) {
			ModuleInterface.getInstance().showProgressDialog(context, null);
		} else {
			ModuleInterface.getInstance().dismissProgressDialog();
		}
	}
}
