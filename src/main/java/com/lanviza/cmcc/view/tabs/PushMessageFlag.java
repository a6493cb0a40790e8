/*
 * Receives the "red.little.point" broadcast registered in AppTabFragment.onCreate, shows the
 * message-center dot and clears isNewsCenterClick so the dot stays until the next message-center
 * click.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class PushMessageFlag extends BroadcastReceiver {

	final AppTabFragment tabFragment;
	
	PushMessageFlag(AppTabFragment appTabFragment) {
		super();
		tabFragment = appTabFragment;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		if (arg1.getAction().equals("red.little.point")) {
			// The dot is null only before initViews, and the flag is left unchanged in that case
			// too.
			if (tabFragment.titleRightBtnImgTip != null) {
				tabFragment.titleRightBtnImgTip.setVisibility(View.VISIBLE);
				tabFragment.isNewsCenterClick = false;
			}

		}
	}

}
