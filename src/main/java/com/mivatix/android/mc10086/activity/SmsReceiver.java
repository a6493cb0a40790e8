package com.mivatix.android.mc10086.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收到验证码短信时把其中的6位数字填入验证码输入框
 */
class SmsReceiver extends BroadcastReceiver {
	final TrafficVerifyActivity activity;

	SmsReceiver(TrafficVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Object[] pdus = intent.getExtras() == null ? null : (Object[]) intent.getExtras().get("pdus");
		if (pdus == null) {
			return;
		}
		for (Object pdu : pdus) {
			Matcher m = Pattern.compile("\\d{6}").matcher(SmsMessage.createFromPdu((byte[]) pdu).getMessageBody());
			if (m.find()) {
				activity.codeInput.setText(m.group());
			}
		}
	}
}
