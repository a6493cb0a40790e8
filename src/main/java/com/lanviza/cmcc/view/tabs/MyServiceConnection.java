package com.lanviza.cmcc.view.tabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lanviza.cmcc.cservice.CheckUpdateService;

/**
 * 首页绑定版本检查服务，连接后检查新版本
 */
class MyServiceConnection implements ServiceConnection {
	private final HomeFragment fragment;
	private final Activity activity;

	MyServiceConnection(HomeFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		if (fragment.getActivity() != null) {
			((CheckUpdateService.MyBinder) service).getService().initData(activity);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
