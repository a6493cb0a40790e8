/*
 * Records the outcome of each sent-SMS broadcast from AppUtils.sendSms in the shared
 * AppUtils.sendOk flag.
 */
package com.lanviza.lib.tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

final class SentSmsReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// Result codes other than these two leave sendOk unchanged.
			switch (getResultCode()) {
				case Activity.RESULT_OK:
					AppUtils.sendOk = true;
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					AppUtils.sendOk = false;
					break;
			}
		}

	}
