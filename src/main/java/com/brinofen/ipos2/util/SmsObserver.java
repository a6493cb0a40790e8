package com.brinofen.ipos2.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信收件箱：读出最新短信中的6位验证码，以 what/arg1 发给 handler，obj 为 {验证码}
 */
public class SmsObserver extends ContentObserver {

	private final Handler handler;
	private final Context context;
	private final int what;
	private final int arg;

	public SmsObserver(Handler handler, Context context, int what, int arg) {
		super(handler);
		this.handler = handler;
		this.context = context;
		this.what = what;
		this.arg = arg;
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(Global.SMS_INBOX, new String[] { "body" }, null, null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				Matcher m = Pattern.compile("(?<![0-9])[0-9]{6}(?![0-9])").matcher(cursor.getString(0));
				if (m.find()) {
					Message msg = handler.obtainMessage(what, arg, 0, new Object[] { m.group() });
					msg.sendToTarget();
				}
			}
		} catch (Exception e) {
			Global.error(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
