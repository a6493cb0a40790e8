package com.lanviza.cmcc.view.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanviza.lib.view.scrollrefresh.NLPullRefreshView.RefreshListener;

/**
 * 页面刷新广播（Broadcast.ReloadData，登录、注销、切换省市后发出）：重新加载页签的数据
 */
class PageReloadReceiver extends BroadcastReceiver {
	private final RefreshListener page;

	PageReloadReceiver(RefreshListener page) {
		this.page = page;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		page.onRefresh(null);
	}
}
