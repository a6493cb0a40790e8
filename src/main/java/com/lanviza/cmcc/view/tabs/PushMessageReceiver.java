/*
 * Handles the "Broadcast.DealMessage" broadcast that dealPushMessage sends when a push carries
 * newType. It reads AppTabFragment.pushBundle at receive time, so it acts on the extras stored
 * last. newType "10" opens the page named by the bundle's businessCode through PageIntent; "21" to
 * "25" open CommonHtml5Activity with the whole bundle; any other value does nothing.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;

class PushMessageReceiver extends BroadcastReceiver {

	final AppTabFragment tabFragment;
	
	PushMessageReceiver(AppTabFragment appTabFragment) {
		super();
		tabFragment = appTabFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Assumes pushBundle is non-null; dealPushMessage sends this action only after checking
		// that.
		if ("Broadcast.DealMessage".equals(intent.getAction())) {
			// 处理点击通知打开的页面，统一处理，在前面加上处理公共数据即可
			String newType = tabFragment.pushBundle.getString("newType");

			if ("10".equals(newType)) {
				String businessCode = tabFragment.pushBundle
						.getString("businessCode");
				PageIntent.getInstent().startIntent(tabFragment.mContext, tabFragment.pushBundle,
						businessCode);
			} else if ("21".equals(newType)
					|| "22".equals(newType)
					|| "23".equals(newType)
					|| "24".equals(newType)
					|| "25".equals(newType)) {
				PageUtil.getInstance().startActivity(tabFragment.mContext,
						CommonHtml5Activity.class, tabFragment.pushBundle);
			}

		}
	}

}
