package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivatix.android.userdef.appmarket.AppMarketItemBean;

/**
 * 应用广场中未安装的应用：上报下载(87)并打开下载地址
 */
class OpenClickListener implements View.OnClickListener {
	final MMStoreActivity activity;
	final Context context;
	final AppMarketItemBean item;

	OpenClickListener(MMStoreActivity activity, Context context, AppMarketItemBean item) {
		this.activity = activity;
		this.context = context;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.reportDownload(item);
		if (item.getDown_path() != null && !"".equals(item.getDown_path())) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getDown_path())));
		}
	}
}
