/*
 * Reacts to every broadcast it receives by calling RefreshManager.refresh with the receiving
 * context, ignoring the intent's contents.
 */
package com.mivatix.android.mc10086.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivatix.android.mc10086.tools.RefreshManager;

public class ConnectReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent) {
		RefreshManager.refresh(context);
	}

}
