/*
 * Receives the delivery-report broadcasts registered by AppUtils.sendSms and does nothing with
 * them.
 */
package com.lanviza.lib.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DeliveredSmsReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
		}

	}
