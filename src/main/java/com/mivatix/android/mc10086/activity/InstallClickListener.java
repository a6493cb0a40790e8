package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.view.View;

import com.mivatix.android.userdef.appmarket.AppMarketItemBean;

/**
 * 应用广场中已安装的应用：打开它
 */
class InstallClickListener implements View.OnClickListener {
	final MMStoreActivity activity;
	final Context context;
	final AppMarketItemBean item;

	InstallClickListener(MMStoreActivity activity, Context context, AppMarketItemBean item) {
		this.activity = activity;
		this.context = context;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		MMStoreActivity.launchApp(context, item.getPack_name());
	}
}
