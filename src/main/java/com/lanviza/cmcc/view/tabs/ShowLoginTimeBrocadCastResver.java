/*
 * Receiver registered in initViews for two actions: "LOGINSHOWTIME" resets
 * MineFragment.imgYueTipClick, shows the login time and closes the side menu, while
 * "Broadcast.ReloadData" requests the emotion-marketing data, the notice list and the curtain ad
 * again.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShowLoginTimeBrocadCastResver extends BroadcastReceiver {

	final AppTabFragment tabFragment;

	ShowLoginTimeBrocadCastResver(AppTabFragment appTabFragment) {
		tabFragment = appTabFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null
				&& "LOGINSHOWTIME".equals(intent.getAction())) {
			MineFragment.imgYueTipClick = false;
			tabFragment.showLoginTime();
			// Static call, so it relies on AppTabFragment having set sMenu rather than on this
			// receiver's reference.
			AppTabFragment.closeMenu();
		} else if (intent != null
				&& "Broadcast.ReloadData".equals(intent.getAction())) {
			tabFragment.getEmotionMarket();
			tabFragment.getNewsNoticeData();
			tabFragment.getCurtainAd();
		}
	}

}
