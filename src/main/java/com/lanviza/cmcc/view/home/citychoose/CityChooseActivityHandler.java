/*
 * Runs deferred actions for CityChooseActivity by message code. 1 starts the full city load, 2
 * finishes the activity, 3 starts the push service and 4 opens AppTabFragment with FROM set to
 * CITY, then finishes the activity.
 */
package com.lanviza.cmcc.view.home.citychoose;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.view.tabs.AppTabFragment;

class CityChooseActivityHandler extends  Handler{
	/** * 初始化数据 */
	final static int INITIALIZEDATA = 1;
	/** * 结束当前界面 */
	final static int FINESH = 2;
	/** * 启动推送服务 */
	final static int STARTPUSH = 3;
	/** * 进入主界面 */
	final static int STARTTAB = 4;
	/**
	 * Strong reference, so a pending delayed message keeps the activity reachable until it runs.
	 */
	final CityChooseActivity activity;
	CityChooseActivityHandler(CityChooseActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case FINESH:
			activity.finish();
			break;
		case INITIALIZEDATA:
			//开始加载数据
		    activity.startLoadData();
			break;
			
		case STARTPUSH://启动推送服务
			Log.e("demo", "startService ... CityChooseActivity");
			// setPackage limits the service intent to this app's own package.
			this.activity.mContext.startService(new Intent("com.lanviza.cmcc.cservice.PushService")
					.setPackage(this.activity.getPackageName()));
			break;
		case STARTTAB://进入主界面
			Bundle extras = new Bundle();
			extras.putString("FROM","CITY");
			PageUtil.getInstance().startActivity(this.activity, AppTabFragment.class,extras);
			this.activity.finish();
			break;
		default:
			break;
		}
	}

}
