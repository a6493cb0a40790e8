package com.lanviza.cmcc.core.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 错误提示工具类：网络类错误在页面内提示，业务错误弹框提示
 */
public class TipUtil {
	/** 已弹框提示 */
	public static final int INDIALOG = 0;
	/** 在页面内提示 */
	public static final int INPAGE = 1;

	private static class LazyHolder {
		static final TipUtil INSTANCE = new TipUtil();
	}

	public static TipUtil getInstant() {
		return LazyHolder.INSTANCE;
	}

	/** 无网络("111111")与HTTP错误(非6位的返回码)在页面内提示，其余为业务错误 */
	public int judgeType(String code) {
		if (code == null || "111111".equals(code) || code.length() != 6) {
			return INPAGE;
		}
		return INDIALOG;
	}

	public int judgeType(Activity activity, String code, String msg) {
		int type = judgeType(code);
		if (type == INDIALOG) {
			showDialog(activity, msg);
		}
		return type;
	}

	public void showDialog(Activity activity, String msg) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
	}
}
